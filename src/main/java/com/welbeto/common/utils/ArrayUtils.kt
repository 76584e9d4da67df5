/*
 * Copies a List into a typed Array, calling convert once per index.
 */
package com.welbeto.common.utils

inline fun <T, reified R> List<T>.mapAsArray(convert: (T) -> R): Array<R> {
    return Array(size) { i ->
        convert(this[i])
    }
}
