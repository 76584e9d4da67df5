/*
 * Declares an empty class with no members or behavior.
 */
package com.welbeto.data.util

class NoOpMarker
