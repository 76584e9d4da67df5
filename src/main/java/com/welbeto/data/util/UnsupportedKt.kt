/*
 * Throws UnsupportedOperationException with a reason; returning Nothing lets callers use it as an
 * expression.
 */
package com.welbeto.data.util

internal fun fail(reason: String): Nothing {
  throw UnsupportedOperationException(reason)
}
