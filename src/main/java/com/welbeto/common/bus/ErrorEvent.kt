/*
 * An Event carrying a tag, a throwable cause, an optional message and extra data.
 */
package com.welbeto.common.bus

open class ErrorEvent<T : Throwable>(
    val tag: String,
    val message: String?,
    val cause: T,
    val data: Map<String, Any> = emptyMap()
) : Event
