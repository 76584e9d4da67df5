/*
 * Declares an empty internal class with no members.
 */
package com.welbeto.data.localdata

internal class LocationDefaults
