/*
 * Holds an announcement either as literal text or as a string resource with optional format
 * arguments, leaving the other form null.
 */
package com.welbeto.ui.data.viewmodel

import androidx.annotation.StringRes

class Announcement private constructor(val message: String?, val messageRes: Int?, val messageResArgs: Array<String>? = null) {

  constructor(visible: Boolean, message: String) : this(message, null, null)

  constructor(visible: Boolean, @StringRes messageRes: Int, messageResArgs: Array<String>? = null)
      : this(null, messageRes, messageResArgs)

}
