/*
 * A plain Throwable with an optional message and cause.
 */
package com.welbeto.data.mapper

class MappingException(
        msg: String? = null,
        cause: Throwable? = null
) : Throwable(msg, cause)
