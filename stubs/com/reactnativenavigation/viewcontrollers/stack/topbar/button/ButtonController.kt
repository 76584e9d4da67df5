// Stand-in for React Native Navigation's ButtonController (React Native Navigation is not a Maven
// package): one top bar button, an icon and what a press does.
package com.reactnativenavigation.viewcontrollers.stack.topbar.button

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar

open class ButtonController(private val icon: Drawable?, private val onPress: () -> Unit) {
    fun applyNavigationIcon(toolbar: Toolbar) {
        toolbar.navigationIcon = icon
        toolbar.setNavigationOnClickListener { onPress() }
    }
}
