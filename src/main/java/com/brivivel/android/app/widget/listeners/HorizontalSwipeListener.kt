/*
 * Turns flings into horizontal swipe events passed to onSwipe, ignoring flings that drift too far
 * vertically or move too slowly or too short a distance; every path returns false, so the fling is
 * never consumed.
 */
package com.brivivel.android.app.widget.listeners

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class HorizontalSwipeListener : GestureDetector.SimpleOnGestureListener() {

    var onSwipe: ((SwipeDirection) -> Unit)? = null

    private fun notifySwipe(direction: SwipeDirection) =
            onSwipe?.invoke(direction)

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {

        if (e1 == null || e2 == null) {
            return false
        }

        if (abs(e1.y - e2.y) > SWIPE_MAX_OFF_PATH) {
            return false
        }

        // The threshold applies to speed in either direction, in pixels per second.
        if (abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

            when {
                // A finger moving right, from x 300 to x 500, gives −200 < −120 and reports LEFT;
                // moving left by more than 120 px reports RIGHT.
                e1.x - e2.x < -SWIPE_MIN_DISTANCE
                -> notifySwipe(SwipeDirection.LEFT)

                e1.x - e2.x > SWIPE_MIN_DISTANCE
                -> notifySwipe(SwipeDirection.RIGHT)
            }
        }

        return false

    }

    companion object {

        private const val SWIPE_MIN_DISTANCE = 120

        private const val SWIPE_THRESHOLD_VELOCITY = 200

        private const val SWIPE_MAX_OFF_PATH = 250

    }

}
