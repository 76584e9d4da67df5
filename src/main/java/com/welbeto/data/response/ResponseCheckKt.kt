/*
 * Turns a null API value into an EmptyApiResponseException, building the message only in that
 * case.
 */
package com.welbeto.data.response

import com.welbeto.common.exceptions.EmptyApiResponseException

internal inline fun <T : Any> T?.requireNotEmpty(lazyMessage: () -> String): T =
    this ?: throw EmptyApiResponseException(lazyMessage())
