/*
 * Generic suspend read and write contract; params are optional on reads.
 */
package com.welbeto.dataaccess.source

interface Source<T, P> {
    suspend fun get(params: P? = null): T
    suspend fun put(item: T)
}
