/*
 * Turns raw touch events into step-by-step drag deltas. ACTION_DOWN records the finger position,
 * each ACTION_MOVE reports the movement since the previous event, and ACTION_UP or ACTION_CANCEL
 * reset the position.
 */
package com.brivivel.android.app.floatingwindow

import android.view.MotionEvent

class FloatingWindowDragHelper(private val onDrag: (deltaX: Int, deltaY: Int) -> Unit) {

    private var currentX = 0F
    private var currentY = 0F

    private fun onDrag(event: MotionEvent) {
        // Raw coordinates are screen based, so the window moving under the finger does not skew
        // the delta; a rawX of 500 followed by 530 gives 30.
        val deltaX = (event.rawX - currentX).toInt()
        val deltaY = (event.rawY - currentY).toInt()
        currentX = event.rawX
        currentY = event.rawY
        onDrag.invoke(deltaX, deltaY)
    }

    private fun onStartDrag(event: MotionEvent) {
        currentX = event.rawX
        currentY = event.rawY
    }

    private fun onStopDrag(event: MotionEvent) {
        currentX = 0F
        currentY = 0F
    }

    fun onTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onStartDrag(event)
            MotionEvent.ACTION_MOVE -> onDrag(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onStopDrag(event)
            else -> return false
        }
        return true
    }
}
