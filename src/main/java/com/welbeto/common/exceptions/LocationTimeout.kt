package com.welbeto.common.exceptions

/**
 * Argument-free LocationException subtype; it is not an SdkException, so SdkException handlers
 * miss it.
 */
class LocationTimeout : LocationException()
