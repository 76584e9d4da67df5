/*
 * Data binding adapters that show a Flag on a TextView. Both hide the view for a null flag;
 * otherwise they make it visible, set the flag's localized label and apply its themed color, flag
 * as the background and flagLabel as the text color. Each flag maps to a theme color attribute,
 * with a fixed color resource as fallback.
 */
package com.welbeto.ui.databinding

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.welbeto.domain.data.Flag
import com.welbeto.ui.R

/**
 * If a flag is passed then the background is colored and the text set if null the view is hidden
 */
@BindingAdapter("flag")
fun TextView.flag(flag: Flag?) {
    if (flag == null) {
        visibility = View.GONE
    } else {
        val color = context.getFlagColor(flag)
        // Visibility is set back explicitly because a view hidden by an earlier null flag would
        // otherwise stay GONE.
        visibility = View.VISIBLE

        text = context.getFlagText(flag)
        setBackgroundColor(color)
    }
}

@BindingAdapter("flagLabel")
fun TextView.flagLabel(flag: Flag?) {
    if (flag == null) {
        visibility = View.GONE
    } else {
        val color = context.getFlagColor(flag)
        visibility = View.VISIBLE

        text = context.getFlagText(flag)
        setTextColor(color)
    }
}

@ColorInt
fun Context.getFlagColor(flag: Flag): Int {
    // Used as an expression, this when must cover every Flag, so a new flag will not compile until
    // it gets a color attribute here.
    val colorAttr: Int = when (flag) {
        Flag.Exclusive -> R.attr.lmgColorFlagExclusive
        Flag.Limited -> R.attr.lmgColorFlagLimited
        Flag.Featured -> R.attr.lmgColorFlagFeatured
        Flag.New -> R.attr.lmgColorFlagNew
        // Hot uses the trending color attribute.
        Flag.Hot -> R.attr.lmgColorFlagTrending
        Flag.Locked -> R.attr.lmgColorFlagLocked
        Flag.PunchCard -> R.attr.lmgColorFlagPunchCard
        Flag.Other -> R.attr.lmgColorFlagOther
    }

    val styledAtts = obtainStyledAttributes(intArrayOf(colorAttr))
    // Index 0 is the only attribute requested; if the theme does not define it, the fixed
    // flag-other color is returned.
    val color =
            styledAtts.getColor(0, ContextCompat.getColor(this, R.color.lmg_flagOther))
    // The color is read before recycling, since the TypedArray must not be used afterwards.
    styledAtts.recycle()
    return color
}

/**
 * Exhaustive like the color mapping, so each flag also needs a label string.
 */
fun Context.getFlagText(flag: Flag): String = when (flag) {
    Flag.Exclusive -> getString(R.string.lmg_flag_exclusive)
    Flag.Limited -> getString(R.string.lmg_flag_limited)
    Flag.Featured -> getString(R.string.lmg_flag_featured)
    Flag.New -> getString(R.string.lmg_flag_new)
    Flag.Hot -> getString(R.string.lmg_flag_hot)
    Flag.Locked -> getString(R.string.lmg_flag_locked)
    Flag.PunchCard -> getString(R.string.lmg_flag_punch_card)
    Flag.Other -> getString(R.string.lmg_flag_other)
}
