/*
 * Declares how player controls are switched, toggled and torn down, and supplies View animation
 * helpers that implementations use to slide and fade single controls.
 */
package com.brivivel.android.app.fragments.schedule.stream

import android.view.View
import com.google.android.material.animation.AnimationUtils

interface ControlsAppearanceManager {

    fun switchAppearance(appearance: ControlsAppearance)

    fun toggleControls()

    fun destroy()

    fun View.slideIn() {
        animate()
                .translationY(0f)
                .setInterpolator(AnimationUtils.DECELERATE_INTERPOLATOR)
                .start()
    }

    fun View.slideOut(up: Boolean) {
        // Up moves the view so its bottom meets the parent's top, and down moves its top to the
        // parent's bottom. For example, top 20 and bottom 80 in a 1000-px parent give -80 or 980.
        val offset = if (up) -bottom else ((parent as View).height - top)
        animate()
                .translationY(offset.toFloat())
                .start()
    }

    fun View.fade(show: Boolean) {
        // Faded-out views stop taking clicks even though they stay laid out.
        isClickable = show
        animate()
                .alpha(if (show) 1f else 0f)
                .start()
    }
}

// Outside the interface: as members they would share the JVM signatures of the View extensions.
fun ControlsAppearanceManager.slideIn(view: View) = view.slideIn()

fun ControlsAppearanceManager.slideOut(view: View, isAppearingFromTop: Boolean) = view.slideOut(isAppearingFromTop)

fun ControlsAppearanceManager.fade(view: View, show: Boolean) = view.fade(show)
