/*
 * A TitleBar that holds only buttons: title and subtitle are ignored, start insets are zeroed, and
 * clearing also removes the navigation icon.
 */
package com.reactnativenavigation.views.stack.topbar.titlebar

import android.content.Context
import com.reactnativenavigation.viewcontrollers.stack.topbar.button.ButtonController

class LeftButtonsBar(context: Context) : TitleBar(context) {
    fun setBackButton(button: ButtonController) {
        button.applyNavigationIcon(this)
    }

    override fun clearButtons() {
        super.clearButtons()
        navigationIcon = null
    }

    override fun setTitle(title: CharSequence?) {}
    override fun setSubtitle(title: CharSequence?) {}

    init {
        // Zero insets let the first button and the navigation icon start right at the bar's edge.
        setContentInsetsAbsolute(0, 0)
        setContentInsetStartWithNavigation(0)
    }
}
