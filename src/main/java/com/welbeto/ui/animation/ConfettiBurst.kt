/*
 * Places a KonfettiView in the given view group and, when startBurst is called, fires one burst of
 * particles in every direction from an origin taken from the anchor view. An optional callback
 * runs timeToLive milliseconds later. The setters only store values, so they must be called before
 * startBurst to affect it. Colors are kept as resource ids and turned into color values against
 * the view group's context each time a burst starts.
 */
package com.welbeto.ui.animation

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.welbeto.ui.R
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class ConfettiBurst(private val viewGroup: ViewGroup, anchor: View = viewGroup) {

    private var colors = intArrayOf(
        R.color.lmg_confetti_red,
        R.color.lmg_confetti_blue,
        R.color.lmg_confetti_yellow,
        R.color.lmg_confetti_white,
        R.color.lmg_confetti_light_purple
    )
    /**
     * Resolved on every read, so ids passed to setColors take effect on the next burst.
     */
    private val resolvedColors: IntArray get() = colors.map { ContextCompat.getColor(viewGroup.context, it) }.toIntArray()
    private var shapes = arrayOf(Shape.Square, Shape.Circle)
    private var timeToLive = 650L
    private var amountOfParticles = 1000
    private var minSpeed = 1f
    private var maxSpeed = 40f
    private var size = Size(8)
    private var delay: Long = 0
    private var onAnimationEnd: (() -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())

    private var originX: Float
    private var originY: Float
    private val konfettiView = KonfettiView(viewGroup.context)

    init {
        // Start from the horizontal center of the anchor's top edge, in screen coordinates
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Integer division on width: an anchor at screen x 100 with width 201 gives originX 100 +
        // 100 = 200.
        originX = location[0].toFloat() + anchor.width / 2
        originY = location[1].toFloat()
        // Adding the view happens at construction, so creating the object already changes the view
        // hierarchy.
        viewGroup.addView(konfettiView)
    }

    fun startBurst() {
        val party = konfettiView.build()
        party.addColors(*resolvedColors)
        // 0 to 359 degrees spreads the particles all around the origin.
        party.setDirection(0.0, 359.0)
        party.setSpeed(minSpeed, maxSpeed)
        party.setFadeOutEnabled(true)
        party.setTimeToLive(timeToLive)
        party.addShapes(*shapes)
        party.setPosition(originX, originY)
        party.addSizes(size)
        party.setDelay(delay)

        party.burst(amountOfParticles)

        // The timer starts at this call rather than after the configured delay, and it does not
        // wait for the library to report that the particles are gone.
        handler.postDelayed({ notifyAnimationEnd() }, timeToLive)
    }

    fun setTimeToLive(timeInMs: Long) {
        timeToLive = timeInMs
    }

    fun setSpeed(minSpeed: Float, maxSpeed: Float) {
        this.minSpeed = minSpeed
        this.maxSpeed = maxSpeed
    }

    fun setShapes(shapes: List<Shape>) {
        this.shapes = shapes.toTypedArray()
    }

    private fun notifyAnimationEnd() {
        // Does nothing when no callback was set.
        onAnimationEnd?.invoke()
    }

    fun setColors(colors: List<Int>) {
        this.colors = colors.toIntArray()
    }

    fun setAmountOfParticles(amountOfParticles: Int) {
        this.amountOfParticles = amountOfParticles
    }

    fun setSize(size: Size) {
        this.size = size
    }

    fun setOrigin(x: Float, y: Float) {
        originX = x
        originY = y
    }

    fun setDelay(delay: Long) {
        this.delay = delay
    }

    fun setOnAnimationEnd(onAnimationEnd: () -> Unit) {
        this.onAnimationEnd = onAnimationEnd
    }
}
