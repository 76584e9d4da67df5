package com.welbeto.common.exceptions

/**
 * LocationException subtype constructed without arguments, which leaves its message and cause
 * null.
 */
class PreciseLocationDisabled : LocationException()
