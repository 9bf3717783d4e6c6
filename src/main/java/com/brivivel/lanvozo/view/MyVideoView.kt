/*
 * Hosts the local camera preview inside a card and styles it from a VideoViewMode. The constructor
 * inflates the layout, applies the mode and builds two listeners. Those listeners are registered
 * with the LocalMediaManager only while the view is attached and visible. onResume and onPause are
 * guarded by isResumed, so repeated visibility or attach events register and unregister them once.
 * Corner rounding is shared state between the radius setters, the content padding and the mode:
 * the original radius is always remembered, even when square corners are shown.
 */
package com.brivivel.lanvozo.view

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setMargins

import app.lanvozo.view.runnables.MuteViewRunnable

import com.brivivel.lanvozo.LanvoZoHelper
import com.brivivel.lanvozo.R
import com.brivivel.lanvozo.conference.localmedia.LocalMediaManager

import androidx.constraintlayout.widget.ConstraintSet

import fm.lanvozo.android.LayoutManager

import app.transport.Log2
import fm.lanvozo.IAction2

import kotlin.math.max
import kotlin.math.sqrt

/**
 * Custom video view showing the local camera preview.
 *
 * Changing settings for the video view on runtime
 * Method @setMode can be used to set on runtime settings described @VideoViewMode class.
 *
 * Updating video stream labels
 * Method @setLabel sets the label text.
 */

class MyVideoView : CardView {
    /**
     * The current mode; setMode replaces it only when the new mode is unequal, then reapplies it
     * through onModeUpdated.
     */
    private var viewMode: VideoViewMode = VideoViewMode.myFilled(4)

    private val videoLayoutManager: LayoutManager
    private val labelLayout: View
    private val label: TextView
    val muteView: ImageView
    private val cameraListener: (Boolean, View) -> Unit
    private val micListener: (Boolean) -> Unit

    private var isResumed = false
    /**
     * The radius the card should use whenever the mode rounds corners. It is kept even while the
     * card itself is drawn with radius 0.
     */
    private var originalCornerRadius: Float

    /**
     * Stays null when the client has no conference manager yet; onResume retries the lookup.
     */
    private var localMediaManager : LocalMediaManager? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Read from the radius the CardView constructor already set from the XML attributes,
        // before any mode can zero it.
        originalCornerRadius = radius
        ensureCameraMediaCreated()
        val view = LayoutInflater.from(context).inflate(R.layout.view_my_video, this, false)
        videoLayoutManager = LayoutManager(view.findViewById<ViewGroup>(R.id.video_frame))
        labelLayout = view.findViewById(R.id.label_layout)
        label = labelLayout.findViewById(R.id.name_view)
        muteView = labelLayout.findViewById<ImageView>(R.id.icon_mute)
        // onModeUpdated casts child 0 to ConstraintLayout, so the inflated root must be added
        // before the mode is applied.
        addView(view)
        onModeUpdated()
        // Camera callback: it either hands the new local view to the layout manager through
        // postAction or clears the local view. A failure while posting is logged rather than
        // thrown.
        cameraListener = { isAddingView, localView ->
            if (isAddingView) {
                try {
                    videoLayoutManager.postAction(IAction2<Any?, Any?> { view, _ -> videoLayoutManager.setLocalView(view) }, localView, null)
                } catch (ex: Exception) {
                    Log2.log.error("Could not set local view.", ex)
                }

            } else {
                videoLayoutManager.unsetLocalView()
            }
        }

        // The mute icon is updated through a posted runnable rather than directly inside the
        // callback.
        micListener = { isMicrophoneEnabled ->
            post(MuteViewRunnable(this@MyVideoView, isMicrophoneEnabled))
        }
    }

    private fun ensureCameraMediaCreated() {
        if (localMediaManager == null)
            localMediaManager = LanvoZoHelper.client.conferenceManager?.localMediaManager
    }

    /**
     * Method only updates the view when mode is set or is updated on the run-time
     * Mode is always set from @VideoViewMode class default values or values defined by user.
     */

    private fun onModeUpdated() {
        val mode = viewMode
        // Child 0 is the inflated root added in the constructor.
        val largeView = getChildAt(0) as ConstraintLayout
        ConstraintSet().run {
            clone(largeView)
            // The label is placed inside the frame by constraint biases taken from the mode, not
            // by gravity.
            getConstraint(labelLayout.getId()).layout.horizontalBias = mode.labelHorizontalBias
            getConstraint(labelLayout.getId()).layout.verticalBias = mode.labelVerticalBias
            setDimensionRatio(R.id.video_frame, mode.aspectRatio)
            applyTo(largeView)
            largeView.setConstraintSet(null)
        }
        largeView.requestLayout()
        // NONE hides the label entirely; any other position shows it at the biases set above.
        labelLayout.visibility = if (mode.labelPosition == LabelPosition.NONE) View.GONE else View.VISIBLE
        (labelLayout.layoutParams as ViewGroup.MarginLayoutParams).setMargins(mode.labelMargin)
        // Rounded mode restores the remembered radius and insets the content. Square mode drops
        // the radius to 0, adds a semi-transparent dark foreground and removes the insets.
        if (mode.roundCorners) {
            setForeground(null)
            super.setRadius(originalCornerRadius)
            roundContentCorners()
        } else {
            setForeground(ColorDrawable(Color.parseColor("#80000000")))
            super.setRadius(0f)
            removeContentCorners()
        }
    }

    private fun onPause() {
        val localMediaManager = this.localMediaManager
        if (localMediaManager != null) {
            // The guard makes pause a no-op unless a matching resume registered the listeners.
            if (isResumed) {
                isResumed = false
                localMediaManager.stopCameraPreview()
                localMediaManager.removeCameraListener(cameraListener)
                localMediaManager.removeMicrophoneListener(micListener)
                videoLayoutManager.unsetLocalView()
            }
        }
    }

    private fun onResume() {
        ensureCameraMediaCreated()
        val localMediaManager = this.localMediaManager
        if (localMediaManager != null) {
            if (!isResumed) {
                isResumed = true
                localMediaManager.addCameraListener(cameraListener)
                localMediaManager.addMicrophoneListener(micListener)
                localMediaManager.requestCameraPreview()
                // Pushes the current audio state once, so the mute icon is correct before any
                // microphone change event arrives.
                micListener(localMediaManager.connectionTag.audioEnabled)
            }
        }
    }

    private fun removeContentCorners() {
        getChildAt(0).run {
            (layoutParams as FrameLayout.LayoutParams).apply {
                leftMargin = 0
                topMargin = 0
                rightMargin = 0
                bottomMargin = 0
            }
            setClipToOutline(false)
        }
    }

    /**
     * Rounding View corners.
     * Insets the content view and clips it to a rounded outline, so that it fits inside
     * the rounded corners of the card.
     */

    private fun roundContentCorners() {
        val child = getChildAt(0)
        // The inset is r(1 − 1/√2), the gap between a corner arc and its 45° point. For example, r
        // = 20 gives about 5.86. With content padding 2, the margin is max(3.86, 0) truncated to
        // 3. Padding larger than the inset yields 0.
        val remainder = originalCornerRadius * (sqrt(2f) - 1) / sqrt(2f)
        (child.layoutParams as FrameLayout.LayoutParams).apply {
            leftMargin = max(remainder - contentPaddingLeft, 0f).toInt()
            topMargin = max(remainder - contentPaddingTop, 0f).toInt()
            rightMargin = max(remainder - contentPaddingRight, 0f).toInt()
            bottomMargin = max(remainder - contentPaddingBottom, 0f).toInt()
        }

        child.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The child's corner radius is the card radius minus the inset. For r = 20 that is
                // about 14.14, so the child's curve follows the card's curve.
                outline.setRoundRect(0, 0, view.width, view.height, radius - remainder)
            }
        }
        child.setClipToOutline(true)
    }

    /**
     * Only visibility changes of this view itself start or stop the preview; changes on ancestors
     * are ignored here.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (changedView == this) {
            if (visibility == View.VISIBLE) {
                onResume()
            } else {
                onPause()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == View.VISIBLE) onResume()
    }

    override fun onDetachedFromWindow() {
        // Listeners and the preview are released before the view leaves the window.
        onPause()
        super.onDetachedFromWindow()
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setContentPadding(left, top, right, bottom)
        // Content padding changes the inset margins, so they are recomputed in rounded mode.
        if (viewMode.roundCorners) roundContentCorners()
    }

    fun setLabel(labelText: String) {
        this.label.text = labelText
    }

    fun setMode(viewMode: VideoViewMode) {
        if (this.viewMode != viewMode) {
            this.viewMode = viewMode
            onModeUpdated()
        }
    }

    override fun setRadius(radius: Float) {
        // In square mode the card keeps radius 0, but the value is still stored so that switching
        // to rounded mode later uses it.
        if (viewMode.roundCorners) super.setRadius(radius)
        originalCornerRadius = radius
        if (viewMode.roundCorners) roundContentCorners()
    }
}
