package com.welbeto.common.exceptions

/**
 * Argument-free LocationException subtype; its message and cause are always null.
 */
class LocationDisabledByConfig : LocationException()
