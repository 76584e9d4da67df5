// Stand-in for React Native Navigation's TitleBar (React Native Navigation is not a Maven package):
// a plain Toolbar whose buttons can be cleared.
package com.reactnativenavigation.views.stack.topbar.titlebar

import android.content.Context
import androidx.appcompat.widget.Toolbar

open class TitleBar(context: Context) : Toolbar(context) {
    open fun clearButtons() {
        menu.clear()
    }
}
