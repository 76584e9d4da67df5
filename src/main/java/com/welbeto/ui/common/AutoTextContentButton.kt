/*
 * A single-line, centred, all-caps button that picks between a long and a short label at layout
 * time and keeps an optional start icon next to the text. Attributes read in init supply both
 * labels, the icon and the autoTextEnabled switch. The setters can replace them later, but the
 * labels only take effect at the next layout that reports a change. On each such layout, onLayout
 * measures the room left for text, asks fitChecker whether the long label fits, and writes the
 * chosen label through transformText. Every layout then reapplies the icon and recentres it with
 * updateIconOffset, so icon and text sit together in the middle.
 */
package com.welbeto.ui.common

import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.welbeto.common.LocaleProvider
import com.welbeto.ui.R
import java.util.Locale

class AutoTextContentButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * Preferred label. It is shown only when fitChecker reports that its transformed width fits;
     * otherwise shortText is used.
     */
    private var longText: String? = null
    private var shortText: String? = null
    @DrawableRes
    private var iconResId: Int = Resources.ID_NULL
    /**
     * Start compound drawable. updateIcon sets its bounds from iconOffsetX/Y, so changing the
     * offsets moves it inside the button.
     */
    private var icon: Drawable? = null
    private var iconOffsetX: Int = 0
    private var iconOffsetY: Int = 0
    private var textAvailableWidth: Int = 0

    private var autoTextEnabled: Boolean = true
    /**
     * Gap counted between icon and text when updateIconOffset centres them.
     */
    private val iconSpacing: Int = resources.getDimensionPixelSize(R.dimen.lmg_spacing_regular)
    /**
     * Only right is ever written, so with left left at 0, width() equals textAvailableWidth.
     */
    private val availableSpace = RectF()

    private val fitChecker = object : TextFitChecker {
        private val bounds = RectF()

        // Measures the text after transformText, so the all-caps width is compared. The text fits
        // only when strictly narrower: widths of 136 and 136 give 1, meaning no fit. The bounds
        // object is reused across calls.
        override fun compareFit(suggestedText: String, availableSpace: RectF): Int {
            bounds.bottom = paint.fontSpacing
            bounds.right = measureText(suggestedText)
            bounds.offsetTo(0f, 0f)
            return if (availableSpace.width() > bounds.width()) -1 else 1
        }
    }

    init {
        gravity = Gravity.CENTER
        setSingleLine(true)
        setSupportAllCaps(true)

        loadAttributes(attrs)
    }

    fun reset() {}

    private fun applyCompoundDrawables() {
        setCompoundDrawables(icon, null, null, null)
    }

    /**
     * Centres icon and text together by shifting the icon by half the unused width. Example: width
     * 300, text 120, paddings 16 and 16, icon 24 and spacing 16 leave 108, so the offset becomes
     * 54. The icon is redrawn only when the offset changes.
     */
    private fun updateIconOffset() {
        val icon = this.icon ?: return
        val spaceLeftOver = measuredWidth -
                measureText(text.toString()).toInt() -
                ViewCompat.getPaddingEnd(this) -
                icon.intrinsicWidth -
                iconSpacing -
                ViewCompat.getPaddingStart(this)

        val newOffset = spaceLeftOver / 2
        if (iconOffsetX != newOffset) {
            iconOffsetX = newOffset
            updateIcon(false)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The label is chosen only when the layout changed. Long or short text set without a size
        // change is not picked up until the next changed layout.
        if (changed && autoTextEnabled) {
            textAvailableWidth = measuredWidth - compoundPaddingLeft - compoundPaddingRight
            icon?.let {
                textAvailableWidth -= it.intrinsicWidth
            }
            availableSpace.right = textAvailableWidth.toFloat()
            val suggestedText = when {
                // Example: width 200, minus paddings 20 and 20, minus an icon of 24, leaves 136. A
                // long label measuring 140 fails, so the short label is used.
                longText != null && fitChecker.compareFit(longText!!, availableSpace) < 0 -> longText
                else -> shortText
            }

            // Passes the already transformed string to super.setText. A null choice leaves the
            // current text as it is.
            suggestedText?.let { super.setText(transformText(it), TextView.BufferType.NORMAL) }
        }
        // The icon is reapplied first, so the offset computed next lands on the current drawable.
        updateIcon(true)
        updateIconOffset()
        super.onLayout(changed, left, top, right, bottom)
    }

    fun setAutoTextEnabled(enabled: Boolean) {
        autoTextEnabled = enabled
    }

    fun setLongText(text: String?) {
        longText = text
    }

    fun setShortText(text: String?) {
        shortText = text
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            // Load attributes
            val a = context.obtainStyledAttributes(attrs, R.styleable.AutoTextContentButton)
            try {
                autoTextEnabled = a
                        .getBoolean(R.styleable.AutoTextContentButton_autoTextEnabled, autoTextEnabled)
                shortText = a
                        .getString(R.styleable.AutoTextContentButton_shortText)
                longText = a
                        .getString(R.styleable.AutoTextContentButton_longText)
                iconResId = a
                        .getResourceId(R.styleable.AutoTextContentButton_icon, iconResId)

                // ID_NULL is 0, so the icon is loaded only when the attribute resolved to a real
                // resource.
                if (iconResId > 0) {
                    icon = ContextCompat.getDrawable(context, iconResId)
                }
            } finally {
                a.recycle()
            }
        }
    }

    private fun transformText(text: String): String {
        // Uses the installed transformation when there is one. Otherwise it uppercases with the
        // provider's locale, which must be non-null on this path because !! throws.
        return if (transformationMethod != null) {
            transformationMethod.getTransformation(text, this).toString()
        } else {
            text.toUpperCase(Locale(LocaleProvider.get()!!))
        }
    }

    private fun updateIcon(needsIconReset: Boolean) {
        icon?.let { iconToMutate ->
            icon = DrawableCompat.wrap(iconToMutate).mutate()
            iconToMutate.setBounds(iconOffsetX, iconOffsetY, iconOffsetX + iconToMutate.intrinsicWidth, iconOffsetY + iconToMutate.intrinsicHeight)

            // A forced reset always reapplies the drawables. Otherwise they are set again only
            // when the start slot no longer holds icon.
            if (needsIconReset) {
                applyCompoundDrawables()
            } else if (TextViewCompat.getCompoundDrawablesRelative(this)[0] !== icon) {
                applyCompoundDrawables()
            }
        }
    }

    private fun measureText(text: String): Float {
        return paint.measureText(transformText(text))
    }

    // Negative when the text fits into the available space, positive otherwise
    private interface TextFitChecker {
        fun compareFit(suggestedText: String, availableSpace: RectF): Int
    }
}
