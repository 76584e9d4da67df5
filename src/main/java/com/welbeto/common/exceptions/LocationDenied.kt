package com.welbeto.common.exceptions

/**
 * LocationException with no constructor arguments, so its message and cause stay null.
 */
class LocationDenied : LocationException()
