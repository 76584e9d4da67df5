package com.welbeto.common.exceptions

/**
 * LmgApiException that also holds an Int code and a nullable body; cause must be passed.
 */
class LmgHttpException(msg: String? = null, cause: Throwable?, val code: Int, val body: String?) : LmgApiException(msg, cause)
