/*
 * Shows a content view inside a draggable, resizable card that floats above other apps as an
 * overlay window. create() stores the content and starting state, inflates and wires the card,
 * adds it to the window manager and resumes the content. destroy() pauses the content if needed,
 * then fades the card out and removes it. Position and size are kept as a FloatingState of screen
 * fractions plus an expanded flag; each drag or expand writes a new state and reports it through
 * onFloatingStateUpdated. Touches on the card go through the drag helper, whose deltas move the
 * window within the screen bounds.
 */
package com.brivivel.android.app.floatingwindow

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.cardview.widget.CardView
import com.brivivel.android.app.R
import com.brivivel.android.app.utils.AnimationUtils
import com.brivivel.android.app.widget.ToggleImageButton
import kotlin.math.max
import kotlin.math.min

class FloatingWindow(private val context: Context) {

    /**
     * The window starts DESTROYED; create() moves it through CREATED to RESUMED, and pause and
     * resume switch between RESUMED and PAUSED.
     */
    enum class LifeState {
        CREATED,
        RESUMED,
        PAUSED,
        DESTROYED
    }

    /**
     * onFullscreen and onClose are copied into the content when its view is created, so they must
     * be set before create(); later assignments do not reach the current content.
     */
    var onFullscreen: ((intent: Intent?) -> Unit)? = null
    var onClose: (() -> Unit)? = null
    var onFloatingStateUpdated: ((FloatingState) -> Unit)? = null

    internal val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Filled by getMetrics in onCreate and onConfigurationChanged, and must be filled before any
     * width or position is computed.
     */
    private val displayMetrics = DisplayMetrics()
    private val dragHelper = FloatingWindowDragHelper(this::onDrag)
    private var lifeState: LifeState = LifeState.DESTROYED
    private var windowContent: WindowContent? = null
    private var windowHolder: FloatingWindowViewHolder? = null
    private var floatingState = FloatingState()

    /**
     * The window is as wide as the screen's shorter side when expanded and half of it otherwise,
     * so a 1080x2340 display gives 1080 or 540 pixels; the height is left to the content.
     */
    private fun computeWidth(): Int {
        val minSize = min(displayMetrics.widthPixels, displayMetrics.heightPixels)
        return if (floatingState.expanded) minSize else minSize / 2
    }

    private fun computeX(): Int {
        return (floatingState.percentX * displayMetrics.widthPixels).toInt()
    }

    private fun computeY(): Int {
        return (floatingState.percentY * displayMetrics.heightPixels).toInt()
    }

    /**
     * Connects the content's callbacks to this window, sets the expand toggle from the current
     * state and puts the content's view into the emptied frame. The close button asks the content
     * to close instead of destroying the window directly.
     */
    private fun createView(windowViewHolder: FloatingWindowViewHolder, windowContent: WindowContent) {
        windowContent.onTitleUpdated = {
            windowViewHolder.titleText.text = it
        }
        windowContent.onExpand = this::onExpand
        windowContent.onDrag = this::onDrag
        windowContent.onClose = onClose
        windowContent.onFullscreen = onFullscreen
        windowContent.onRequestFocus = this::onRequestFocus
        windowViewHolder.closeButton.setOnClickListener {
            windowContent.onCloseSelf()
        }
        with(windowViewHolder.expandButton) {
            isChecked = floatingState.expanded
            setOnClickListener { onExpand((it as ToggleImageButton).isChecked) }
        }
        with(windowViewHolder.contentFrame) {
            removeAllViews()
            addView(windowContent.onCreate(this))
        }
        windowContent.onExpanded(floatingState.expanded)
    }

    /**
     * The window starts not focusable, so key input stays with the app underneath until
     * onRequestFocus changes the flags. Gravity END and BOTTOM make x and y count from the right
     * and bottom edges.
     */
    private fun createWindowParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams(
            computeWidth(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            computeX(),
            computeY(),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).also { it.gravity = Gravity.END or Gravity.BOTTOM }
    }

    private fun destroyContent() {
        windowContent?.onDestroy()
        windowContent = null
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onCreate() {
        val view = LayoutInflater.from(context).inflate(R.layout.floating_window_player, null) as CardView
        FloatingWindowViewHolder(view).apply {
            cardView.setOnTouchListener { _, event ->
                dragHelper.onTouch(event)
            }
            // windowContent must already be set, as create() does, or the non-null assertion
            // throws.
            createView(this, windowContent!!)
            // The metrics must be read before createWindowParams, which sizes and places the
            // window from them.
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            windowManager.addView(cardView, createWindowParams())
            windowHolder = this
        }
        lifeState = LifeState.CREATED
    }

    private fun onDestroy() {
        // The content is destroyed at once while the card fades out. windowHolder is cleared
        // immediately, so drags, expands and focus requests during the fade do nothing.
        destroyContent()
        windowHolder?.apply {
            AnimationUtils.fadeOut(this.cardView)
                .apply {
                    addListener(object : AnimationUtils.CommonAnimatorListener() {
                        // A cancelled animator calls both onAnimationCancel and onAnimationEnd, so
                        // this flag keeps the view from being removed twice.
                        private var removed = false

                        override fun onAnimationEnd(animation: Animator) {
                            cardView.visibility = View.GONE
                            if (!removed) {
                                removed = true
                                windowManager.removeView(cardView)
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            cardView.visibility = View.GONE
                            if (!removed) {
                                removed = true
                                windowManager.removeView(cardView)
                            }
                        }
                    })
                    duration = 500L
                    start()
                }
        }
        windowHolder = null
        lifeState = LifeState.DESTROYED
    }

    /**
     * x and y are finger movement in screen pixels. Subtracting them from offsets measured from
     * the right and bottom edges moves the window along with the finger.
     */
    private fun onDrag(x: Int, y: Int) {
        windowHolder?.apply {
            val params = cardView.layoutParams as WindowManager.LayoutParams
            val view = cardView
            //Keep the window inside the screen bounds
            val newX = max(min(displayMetrics.widthPixels - view.width, params.x - x), 0)
            val newY = max(min(displayMetrics.heightPixels - view.height, params.y - y), 0)
            if (newX != params.x) params.x = newX
            if (newY != params.y) params.y = newY
            // Storing fractions lets the position survive a screen size change; an x of 270 on a
            // 1080-wide screen gives percentX 0.25.
            floatingState = floatingState.copy(
                percentX = params.x.toFloat() / displayMetrics.widthPixels,
                percentY = params.y.toFloat() / displayMetrics.heightPixels
            )
            onFloatingStateUpdated?.invoke(floatingState)
            windowManager.updateViewLayout(cardView, params)
        }
    }

    /**
     * Reached from both the expand button and the content. It syncs the toggle for the
     * content-triggered case and tells the content the new state.
     */
    private fun onExpand(expanded: Boolean) {
        windowHolder?.apply {
            val params = cardView.layoutParams as WindowManager.LayoutParams
            floatingState = floatingState.copy(expanded = expanded)
            onFloatingStateUpdated?.invoke(floatingState)
            params.width = computeWidth()
            windowManager.updateViewLayout(cardView, params)
        }
        windowHolder?.expandButton?.isChecked = expanded
        windowContent?.onExpanded(expanded)
    }

    private fun onFloatingState(block: FloatingState.() -> FloatingState) {
        floatingState = block(floatingState)
        onFloatingStateUpdated?.invoke(floatingState)
    }

    private fun onPause(finishing: Boolean) {
        windowContent?.onPause(finishing)
        lifeState = LifeState.PAUSED
    }

    private fun onRequestFocus(requestFocus: Boolean) {
        windowHolder?.apply {
            val params = cardView.layoutParams as WindowManager.LayoutParams
            // Assigning replaces all flags. Requesting focus drops FLAG_NOT_FOCUSABLE so the
            // window can take key input, while FLAG_NOT_TOUCH_MODAL still passes touches outside
            // it to the windows behind.
            params.flags = if (requestFocus) {
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            } else {
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            }
            windowManager.updateViewLayout(cardView, params)
        }
    }

    private fun onResume() {
        windowContent?.onResume()
        lifeState = LifeState.RESUMED
    }

    private fun updateWindow(block: (View, WindowManager.LayoutParams) -> Unit) {
        windowHolder?.apply {
            val params = cardView.layoutParams as WindowManager.LayoutParams
            block(cardView, params)
            windowManager.updateViewLayout(cardView, params)
        }
    }

    /**
     * The content and state are stored first because onCreate reads both. The window then fades in
     * and the content is resumed.
     */
    fun create(windowContent: WindowContent, initialState: FloatingState) {
        this.windowContent = windowContent
        floatingState = initialState
        onCreate()
        windowHolder?.apply {
            AnimationUtils.fadeIn(cardView)
                .apply {
                    duration = 500L
                    start()
                }
        }
        onResume()
    }

    fun destroy() {
        // The content is paused with finishing set to true only when it is resumed, so a paused
        // window is not paused a second time.
        if (lifeState == LifeState.RESUMED) {
            onPause(true)
        }
        onDestroy()
    }

    fun isCreated(): Boolean {
        return lifeState != LifeState.DESTROYED
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        windowHolder?.apply {
            val params = cardView.layoutParams as WindowManager.LayoutParams
            // These hold the previous screen width and height.
            val deltaX = displayMetrics.widthPixels
            val deltaY = displayMetrics.heightPixels
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Only a size change moves the window, with x and y rebuilt from the stored fractions.
            // For example, percentX 0.25 becomes 585 when the width goes from 1080 to 2340.
            if (displayMetrics.widthPixels != deltaX || displayMetrics.heightPixels != deltaY) {
                params.x = computeX()
                params.y = computeY()
            }
            windowManager.updateViewLayout(cardView, params)
        }
    }

    fun pause() {
        onPause(false)
    }

    fun resume() {
        onResume()
    }
}
