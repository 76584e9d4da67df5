/*
 * A button that tints its compound drawables on platform versions before M. It wraps each drawable
 * and sets a tint list taken from the drawableTint attribute or, failing that, from the theme's
 * colorAccent. The same attribute pass hides the label by setting the text size to 0 when
 * lmgHideLabel is present, on every version. Tinting runs from init and again after every
 * setCompoundDrawables call. On KitKat, drawableStateChanged also reapplies the colour for the
 * current state.
 */
package com.welbeto.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.drawable.DrawableCompat
import com.welbeto.ui.R

class DrawableTintButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Tint chosen by the last pre-M applyTint pass. It stays null on M and above, which keeps the
     * KitKat state handling off.
     */
    private var tintList: ColorStateList? = null
    /**
     * Kept so applyTint can reread the styled attributes each time the drawables change. With no
     * attrs, nothing is tinted or hidden.
     */
    private var attributes: AttributeSet? = attrs

    init {
        applyTint()
    }

    fun reset() {}

    private fun tintDrawable(d: Drawable, color: ColorStateList?): Drawable {
        // Wrapping gives a drawable that accepts a tint list on every API level. The wrapper is
        // what must be installed, not d.
        val compatDrawable = DrawableCompat.wrap(d)
        DrawableCompat.setTintList(compatDrawable, color)
        return compatDrawable
    }

    /**
     * Apply tint.
     */
    fun applyTint() {
        if (attributes == null) {
            return
        }
        val a = context.obtainStyledAttributes(attributes, R.styleable.DrawableTintButton)
        try {

            // Only the attribute's presence is checked, so any value hides the label.
            if (a.hasValue(R.styleable.DrawableTintButton_lmgHideLabel)) {
                textSize = 0f
            }

            // The text-size change above still happens on M and above; only the tinting is left to
            // the platform.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Let the internal implementation handle it
                return
            }

            var colorStateList: ColorStateList? = null
            if (a.hasValue(R.styleable.DrawableTintButton_drawableTint)) {
                val typedValue = TypedValue()
                a.getValue(R.styleable.DrawableTintButton_drawableTint, typedValue)
                // Resolves the attribute's resource id to a ColorStateList, so per-state colours
                // from a selector resource are kept.
                colorStateList = AppCompatResources.getColorStateList(context, typedValue.resourceId)
            }
            if (colorStateList == null) {
                val typedValue = TypedValue()
                // Fallback: a single colour from colorAccent, applied in every state.
                context.theme.resolveAttribute(R.attr.colorAccent, typedValue, true)
                // Always have a (default) color
                colorStateList = ColorStateList.valueOf(typedValue.data)
            }
            tintList = colorStateList
            for (i in compoundDrawablesRelative.indices) {
                if (compoundDrawablesRelative[i] != null) {
                    compoundDrawablesRelative[i] = tintDrawable(compoundDrawablesRelative[i], colorStateList)
                }
            }
            for (i in compoundDrawables.indices) {
                if (compoundDrawables[i] != null) {
                    compoundDrawables[i] = tintDrawable(compoundDrawables[i], colorStateList)
                }
            }
        } finally {
            a.recycle()
        }
    }

    override
    fun drawableStateChanged() {
        super.drawableStateChanged()
        // On KitKat the tint is reapplied here as one colour resolved for the current drawable
        // state, for example the pressed colour from the list while the button is pressed.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                && tintList != null) {
            applyTintToCompoundDrawables(tintList!!, drawableState)
        }
    }

    /**
     * Each new set of drawables is tinted again right after it is installed.
     */
    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawables(left, top, right, bottom)
        applyTint()
    }

    private fun applyTintToCompoundDrawables(colors: ColorStateList, state: IntArray) {
        // Falls back to the list's default colour when no entry matches the state.
        val newColor = colors.getColorForState(state, colors.defaultColor)

        compoundDrawables.forEachIndexed { ix, drawable ->
            if (drawable != null) {
                val drawableWrap = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(drawableWrap, newColor)
                compoundDrawables[ix] = drawableWrap
                invalidateDrawable(drawableWrap)
            }
        }

        compoundDrawablesRelative.forEachIndexed { ix, drawable ->
            if (drawable != null) {
                val drawableWrap = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(drawableWrap, newColor)
                compoundDrawables[ix] = drawableWrap
                invalidateDrawable(drawableWrap)
            }
        }
    }
}
