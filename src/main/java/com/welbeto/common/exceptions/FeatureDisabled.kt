package com.welbeto.common.exceptions

/**
 * Direct SdkException subtype, not under LmgApiException; message and cause are both optional.
 */
class FeatureDisabled(msg: String? = null, cause: Throwable? = null) : SdkException(msg, cause)
