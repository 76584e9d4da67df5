package com.welbeto.common.exceptions

/**
 * LocationException subtype that takes no arguments; catch it as LocationException or Throwable.
 */
class LocationServicesDisabled : LocationException()
