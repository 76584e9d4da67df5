/*
 * Displays a punch card's progress as a bar with "current/total" text, or as a check once
 * complete, and hides itself when the counts are unusable. The constructor inflates the child
 * views, reads the counts, text colour and enabled flag from XML attributes, then refreshes. Each
 * count setter calls refresh, which pushes max, progress and text to the children, updates the
 * content description and picks which children show from the derived state. Below API 23, drawable
 * state changes recolour the bar layers and the check by hand.
 */
package com.welbeto.ui.punchcard

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.welbeto.ui.R
import kotlinx.android.synthetic.main.lmg_circle_progress_view.view.*

/**
 * View capable of showing both the progress of a punch card and a check when completed.
 */

class CircleProgressView : ConstraintLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.lmg_circle_progress_view, this)

        var textColor = 0
        var enabled = true

        attrs?.let { attrs ->
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)

            if (attributes.hasValue((R.styleable.CircleProgressView_progressCurrent))) {
                // Counts are read as strings: "5" becomes 5, while a non-numeric value keeps the
                // current null, and the setter refreshes at once.
                progressCurrent = attributes.getString(R.styleable.CircleProgressView_progressCurrent)?.toIntOrNull() ?: progressCurrent
            }

            if (attributes.hasValue((R.styleable.CircleProgressView_progressTotal))) {
                progressTotal = attributes.getString(R.styleable.CircleProgressView_progressTotal)?.toIntOrNull() ?: progressTotal
            }

            textColor = attributes.getColor(
                    R.styleable.CircleProgressView_android_textColor,
                    ContextCompat.getColor(context, android.R.color.black)
            )

            enabled = attributes.getBoolean(R.styleable.CircleProgressView_android_enabled, true)

            attributes.recycle()
        }

        // Goes through the overridden setEnabled, so the bar and the text share the enabled state.
        isEnabled = enabled

        lmg_circle_progress_text.setTextColor(textColor)

        refresh()
    }

    var progressCurrent: Int? = null
        set(value) {
            field = value

            refresh()
        }

    var progressTotal: Int? = null
        set(value) {
            field = value

            refresh()
        }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        if (Build.VERSION.SDK_INT < 23) {
            updateColors(drawableState)
        }
    }

    // Resolves each colour list against the given state and falls back to its default colour;
    // SRC_IN keeps each layer's shape but replaces its colour. The progressDrawable must be a
    // LayerDrawable, or the cast throws.
    private fun updateColors(state: IntArray) {

        val circleProgressServiceBackgroundColor = AppCompatResources.getColorStateList(context, R.color.lmg_circle_progress_total_color)
        val circleProgressServiceColor = AppCompatResources.getColorStateList(context, R.color.lmg_circle_progress_current_color)

        val layerDrawable = lmg_circle_progress.progressDrawable as LayerDrawable

        val background = layerDrawable.findDrawableByLayerId(android.R.id.background)

        val progressBar = layerDrawable.findDrawableByLayerId(android.R.id.progress)


        // The background layer takes the total colour; the progress layer and the check take the
        // current colour.
        background?.setColorFilter(circleProgressServiceBackgroundColor.getColorForState(state, circleProgressServiceBackgroundColor.defaultColor), PorterDuff.Mode.SRC_IN)

        progressBar?.setColorFilter(circleProgressServiceColor.getColorForState(state, circleProgressServiceColor.defaultColor), PorterDuff.Mode.SRC_IN)

        layerDrawable.setDrawableByLayerId(android.R.id.background, background)

        layerDrawable.setDrawableByLayerId(android.R.id.progress, progressBar)

        lmg_circle_progress.progressDrawable = layerDrawable

        val checkMarkImage = lmg_circle_progress_check.background

        if(checkMarkImage != null) {
            checkMarkImage.setColorFilter(circleProgressServiceColor.getColorForState(state, circleProgressServiceColor.defaultColor), PorterDuff.Mode.SRC_IN)
        }

        lmg_circle_progress_check.background = checkMarkImage
    }

    private fun refresh() {
        updateMax()
        updateProgressBar()
        updateText()
        // Formatted from the nullable counts on every refresh, before visibility is decided.
        contentDescription = context.getString(R.string.lmg_accessibility_punch_card_progress, progressCurrent, progressTotal)

        // The whole view is GONE unless the state is in progress or complete.
        var visibility = View.VISIBLE

        when (state) {
            ProgressState.NOT_INITIALIZED -> {
                visibility = View.GONE

                lmg_circle_progress.visibility = View.GONE
                lmg_circle_progress_text.visibility = View.GONE
                lmg_circle_progress_check.visibility = View.GONE
            }
            ProgressState.IN_PROGRESS -> {
                lmg_circle_progress.visibility = View.VISIBLE
                lmg_circle_progress_text.visibility = View.VISIBLE
                lmg_circle_progress_check.visibility = View.GONE
            }
            ProgressState.COMPLETE -> {
                lmg_circle_progress.visibility = View.GONE
                lmg_circle_progress_text.visibility = View.GONE
                lmg_circle_progress_check.visibility = View.VISIBLE
            }
        }

        setVisibility(visibility)

        requestLayout()
    }

    private fun updateProgressBar() {
        // A null count leaves the bar's previous value in place.
        progressCurrent?.let { lmg_circle_progress.progress = it }
    }

    private fun updateText() {
        // textProgress is never null; a null count is formatted as "null", so current 3 with no
        // total shows "3/null".
        textProgress?.let { lmg_circle_progress_text.text = it }
    }

    private fun updateMax() {
        progressTotal?.let { lmg_circle_progress.max = it }
    }

    // A null current, a zero or negative total, a null total or a current above total all give
    // NOT_INITIALIZED; for example, 3 of 10 is IN_PROGRESS, 10 of 10 is COMPLETE and 12 of 10 is
    // NOT_INITIALIZED.
    private val state get() = progressCurrent?.let { current ->
        progressTotal.let { total ->

            if (total != null && total <= 0) {
                // Leaves only the inner let, and its value becomes the outer let's result.
                return@let ProgressState.NOT_INITIALIZED
            }

            when {
                total != null && current < total -> ProgressState.IN_PROGRESS

                current == total ->
                    ProgressState.COMPLETE

                else -> ProgressState.NOT_INITIALIZED
            }
        }
    } ?: ProgressState.NOT_INITIALIZED

    private val textProgress get() = String.format("%d/%d", progressCurrent, progressTotal)

    private enum class ProgressState { NOT_INITIALIZED, IN_PROGRESS, COMPLETE }

    // Passes the flag to the bar and text before this view's own state is updated.
    override fun setEnabled(enabled: Boolean) {
        lmg_circle_progress.isEnabled = enabled
        lmg_circle_progress_text.isEnabled = enabled

        super.setEnabled(enabled)
    }
}
