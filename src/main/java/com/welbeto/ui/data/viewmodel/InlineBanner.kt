/*
 * Holds a banner's visibility plus a label and a message, each given either as plain text or as a
 * string resource. Both are exposed as BindingString values that are fixed when the object is
 * built. The private constructor is reached only through the three internal overloads, which limit
 * the allowed mixes of text and resource.
 */
package com.welbeto.ui.data.viewmodel

import androidx.annotation.StringRes
import com.welbeto.ui.databinding.BindingString
import com.welbeto.ui.databinding.ResourceBindingString
import com.welbeto.ui.databinding.TextBindingString

/**
 * Container for inline banner data.
 * Note: This class ignores label and message parameters if their resource version is passed in.
 */
class InlineBanner private constructor(
    private val labelText: String?,
    private val messageText: String?,
    val visible: Boolean,
    @StringRes private val labelRes: Int?,
    @StringRes private val messageRes: Int?
) {
    internal constructor(label: String?, message: String?, visible: Boolean) :
        this(label, message, visible, null, null)

    internal constructor(@StringRes labelRes: Int?, message: String?, visible: Boolean) :
        this(null, message, visible, labelRes, null)

    internal constructor(@StringRes labelRes: Int, @StringRes messageRes: Int, visible: Boolean) :
        this(null, null, visible, labelRes, messageRes)

    /**
     * A resource takes priority over text, and with neither the result is null. For example,
     * passing only message text gives a TextBindingString.
     */
    val message: BindingString? = when {
        messageRes != null -> ResourceBindingString(messageRes)
        messageText != null -> TextBindingString(messageText)
        else -> null
    }

    val label: BindingString? = when {
        labelRes != null -> ResourceBindingString(labelRes)
        labelText != null -> TextBindingString(labelText)
        else -> null
    }
}
