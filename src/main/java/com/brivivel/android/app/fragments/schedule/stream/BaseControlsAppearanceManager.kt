/*
 * Keeps player controls in one of three appearances and runs the subclass's animateShow or
 * animateHide when they move to or from HIDDEN. A non-permanent show schedules an automatic hide
 * five seconds later on a Handler. Every show, hide, reschedule and destroy first removes any
 * pending hide, so at most one is queued.
 */
package com.brivivel.android.app.fragments.schedule.stream

import android.os.Handler
import android.view.View
import androidx.annotation.IdRes

abstract class BaseControlsAppearanceManager(private val controlsLayout: View) : ControlsAppearanceManager {
    companion object {
        private const val HIDE_CONTROLS_DELAY_MILLIS = 5L * 1000L
    }

    /**
     * Starts as SHOWN_PERMANENTLY, so the first show never animates and hide does nothing until a
     * timed SHOWN is entered.
     */
    var appearance: ControlsAppearance = ControlsAppearance.SHOWN_PERMANENTLY
        private set
    private val hideAction = Runnable { hide() }
    private var hideHandler: Handler = Handler()

    abstract fun animateHide()

    abstract fun animateShow()


    /**
     * Only SHOWN leads to HIDDEN. A hide requested while permanently shown, or a timer firing in
     * that state, leaves the controls visible.
     */
    private fun hide() {
        hideHandler.removeCallbacks(hideAction)
        if (appearance == ControlsAppearance.SHOWN) {
            animateHide()
            appearance = ControlsAppearance.HIDDEN
        }
    }


    private fun hideDelayed() {
        hideHandler.postDelayed(hideAction, HIDE_CONTROLS_DELAY_MILLIS)
    }

    private fun show(permanently: Boolean) {
        hideHandler.removeCallbacks(hideAction)
        // Animates only from HIDDEN, so switching between SHOWN and SHOWN_PERMANENTLY changes just
        // the timer.
        if (appearance == ControlsAppearance.HIDDEN) {
            animateShow()
        }
        if (permanently) {
            appearance = ControlsAppearance.SHOWN_PERMANENTLY
        } else {
            hideDelayed()
            appearance = ControlsAppearance.SHOWN
        }
    }

    override fun destroy() {
        hideHandler.removeCallbacks(hideAction)
    }

    fun <V : View> findControl(@IdRes id: Int): V {
        return controlsLayout.findViewById(id)
    }

    override fun switchAppearance(appearance: ControlsAppearance) {
        when (appearance) {
            ControlsAppearance.SHOWN_PERMANENTLY -> show(true)
            ControlsAppearance.SHOWN -> show(false)
            ControlsAppearance.HIDDEN -> hide()
        }
    }

    override fun toggleControls() {
        when (appearance) {
            ControlsAppearance.HIDDEN -> switchAppearance(ControlsAppearance.SHOWN)
            ControlsAppearance.SHOWN -> switchAppearance(ControlsAppearance.HIDDEN)
            ControlsAppearance.SHOWN_PERMANENTLY -> Unit // we don't support it
        }
    }

    /**
     * Restarts the five-second countdown; if the appearance is not SHOWN when it fires, hide does
     * nothing.
     */
    fun updateHideDelay() {
        hideHandler.removeCallbacks(hideAction)
        hideDelayed()
    }

}
