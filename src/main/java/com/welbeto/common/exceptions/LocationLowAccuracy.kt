package com.welbeto.common.exceptions

/**
 * Argument-free LocationException, separate from TransitionValidationLocationLowAccuracyException,
 * which is an LmgApiException.
 */
class LocationLowAccuracy : LocationException()
