/*
 * Wraps a platform name, which alone decides equality and hashing.
 */
package com.welbeto.domain.data

data class Platform(val name:String)
