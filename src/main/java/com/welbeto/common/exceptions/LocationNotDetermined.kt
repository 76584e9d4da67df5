package com.welbeto.common.exceptions

/**
 * LocationException subtype built without arguments, so its message and cause are null.
 */
class LocationNotDetermined : LocationException()
