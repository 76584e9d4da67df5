/*
 * SdkException subtype for redemption transition errors, with optional message and cause.
 */
package com.welbeto.data.redemptionstate

import com.welbeto.common.exceptions.SdkException

class RedemptionTransitionException constructor(
    msg: String? = null,
    cause: Throwable? = null
) : SdkException(msg, cause)
