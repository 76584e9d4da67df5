/*
 * Pairs an SdkException's message and cause with a redemption reason.
 */
package com.welbeto.redemption

import com.welbeto.common.exceptions.SdkException

class RedemptionException(
    val reason: RedemptionExceptionReason,
    msg: String? = null,
    cause: Throwable? = null
): SdkException(msg, cause)
