package com.welbeto.common.exceptions

/**
 * No-argument LocationException subtype; it carries no message, cause or extra fields.
 */
class LocationRestricted : LocationException()
