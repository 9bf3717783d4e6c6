package com.brivivel.android.app.floatingwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * This simple class contains logic to differentiate between taps and user drags, i.e. user grabs
 * the floating window by holding it, and moving it across the screen.
 *
 * In case of touch, `onDoubleTap` and `onLongPress` events are being processed accordingly,
 * and single taps are re-dispatched to the attached view.
 *
 */
internal class WindowGestureHelper(context: Context) {

    // Turns touch movements into drag offsets reported through `onDrag`
    private val dragHelper = FloatingWindowDragHelper(
            onDrag = { offsetX, offsetY -> onDrag(offsetX, offsetY) })

    // Recognizes double taps, long presses and single taps and triggers the according callback
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true from onDown is what lets the detector keep receiving the rest of the
        // gesture, so taps and long presses are recognised.
        override fun onDown(e: MotionEvent) = true
        override fun onDoubleTap(e: MotionEvent) = onDoubleTap()
        override fun onLongPress(e: MotionEvent) = onLongPress()
        override fun onSingleTapConfirmed(e: MotionEvent) = processSingleTap(e)
    })

    /**
     * The synthetic events last dispatched into the attached view, kept so the touch listener can
     * recognise them and let them pass through.
     */
    private var savedDownEvent: MotionEvent? = null
    private var savedUpEvent: MotionEvent? = null

    var onDrag: ((xShift: Int, yShift: Int) -> Unit)? = null

    var onDoubleTap: (() -> Boolean)? = null

    var onLongPress: (() -> Boolean)? = null

    private var attachedView: View? = null

    /**
     * This listener is attached to the window content so that taps will be reproduced.
     * In other words, when there's a single tap on the view, a clean tap is dispatched
     * to the same view again.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun attach(view: View) {
        attachedView = view
        view.setOnTouchListener { pressedView, event ->
            when {
                // This check would make sure that it does not go in circles after
                // the tap was dispatched by processSingleTap into the attached view
                processByPassedEvent(event) -> false
                else -> {
                    // Keep track of the drag events
                    dragHelper.onTouch(event)

                    // Process real user taps
                    gestureDetector.onTouchEvent(event)
                }
            }
        }
    }

    fun detach(view: View) {
        view.setOnTouchListener(null)
        attachedView = null
    }

    /**
     * This is an upstream method, invoked when real user tap was recognized.
     * It simply dispatches a `single tap` event to the attached view.
     */
    private fun processSingleTap(event: MotionEvent): Boolean {
        // Works on a copy of the event and recycles it at the end, so the event the detector
        // passed in is never recycled here.
        val event = MotionEvent.obtain(event)

        // Dispatch a simulated clean tap event to the attached view
        attachedView?.let { bottomWindow ->
            val downEventTime = System.currentTimeMillis()
            // The simulated down reuses the original action with fresh timestamps; its event time
            // is also the down time of the matching up below.
            val downEvent = MotionEvent.obtain(downEventTime, downEventTime,
                    event.action, event.x, event.y, event.metaState)
            // Saved before dispatching, because dispatchTouchEvent re-enters the touch listener
            // synchronously and must find it there.
            savedDownEvent = downEvent
            bottomWindow.dispatchTouchEvent(downEvent)

            val upEvent = MotionEvent.obtain(downEventTime, System.currentTimeMillis(),
                    MotionEvent.ACTION_UP, event.x, event.y, event.metaState)
            savedUpEvent = upEvent
            bottomWindow.dispatchTouchEvent(upEvent)
        }

        event.recycle()
        return true
    }

    /**
     * Matches by reference to the saved synthetic events and clears each after one match, so a
     * synthetic event is skipped exactly once.
     */
    private fun processByPassedEvent(event: MotionEvent): Boolean {
        return when {
            savedDownEvent == event -> {
                savedDownEvent = null
                true
            }
            savedUpEvent == event -> {
                savedUpEvent = null
                true
            }
            else -> false
        }
    }

    private fun onDoubleTap(): Boolean = onDoubleTap?.invoke() ?: false

    private fun onLongPress() { onLongPress?.invoke() }

    private fun onDrag(offsetX: Int, offsetY: Int) { onDrag?.invoke(offsetX, offsetY) }
}
