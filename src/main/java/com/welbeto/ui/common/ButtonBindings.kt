package com.welbeto.ui.common

import com.welbeto.ui.databinding.BindingString

/**
 * A null binding clears longText, and the change shows only after the next layout.
 */
fun AutoTextContentButton.bindLongText(string: BindingString?) {
    this.setLongText(string?.getString(this.context))
}

fun AutoTextContentButton.bindShortText(string: BindingString?) {
    this.setShortText(string?.getString(this.context))
}

fun AutoTextContentButton.bindAutoTextEnabled(enabled: Boolean) {
    this.setAutoTextEnabled(enabled)
}

/**
 * Marks the button as activated while the user is identified, so its drawable states can tell an
 * identified user's button apart; the button stays clickable either way.
 */
fun AutoTextContentButton.bindIdentified(identified: Boolean) {
    this.isActivated = identified
}
