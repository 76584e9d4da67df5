/*
 * Blocks the calling thread until the suspending block completes.
 */
package com.welbeto.data.util

fun <T> runBlocking(block: suspend () -> T) {
    kotlinx.coroutines.runBlocking { block() }
}
