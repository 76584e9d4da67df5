package com.welbeto.common.exceptions

/**
 * Open SdkException base that every Lmg-prefixed exception here extends, directly or through a
 * subclass.
 */
open class LmgApiException(msg: String? = null, cause: Throwable? = null) : SdkException(msg, cause)
