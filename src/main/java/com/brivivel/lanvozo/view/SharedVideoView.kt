/*
 * Shows the conference's shared screen inside a card, in the same rounded or square styles as
 * PresenterView. A SharedVideoManager wraps a LayoutManager over the inflated frame and receives
 * shared-screen updates once initialize has fetched the conference's shared-screen source. Attach,
 * detach and visibility changes register or drop that listener, and pausing also clears the shown
 * views. Unlike PresenterView, setRadius and setContentPadding are not overridden here, so only
 * mode changes reapply the corners.
 */
package com.brivivel.lanvozo.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.brivivel.lanvozo.LanvoZoHelper
import com.brivivel.lanvozo.R
import com.brivivel.lanvozo.conference.ConferenceSharedScreen
import fm.lanvozo.android.LayoutManager
import kotlin.math.max
import kotlin.math.sqrt

class SharedVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val sharedVideoManager: SharedVideoManager

    /**
     * Radius read at construction; mode changes restore it when corners are on.
     */
    private var originalCornerRadius = radius
    private var viewMode: VideoViewMode = VideoViewMode.sharedFilled()
        set(value) {
            field = value
            onModeUpdated()
        }

    /**
     * Guards the lateinit source below; every lifecycle and video call is skipped until initialize
     * sets it.
     */
    private var initialized = false
    private lateinit var conferenceSharedScreen: ConferenceSharedScreen

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shared_video, this, false)
            .let { inflatedView ->
                inflatedView
                    .findViewById<FrameLayout>(R.id.shared_screen_video_frame)
                    .let { sharedScreenFrame ->
                        sharedVideoManager = SharedVideoManager(
                            LayoutManager(sharedScreenFrame)
                        )
                    }
                addView(inflatedView)
            }
    }

    private fun ifInitialized(block: () -> Unit) {
        if (initialized) block()
    }

    private fun onModeUpdated() {
        if (viewMode.roundCorners) {
            super.setRadius(originalCornerRadius)
            roundContentCorners()
        } else {
            super.setRadius(0f)
            removeContentCorners()
        }
    }

    private fun removeContentCorners() {
        (getChildAt(0).let { view ->
            view.layoutParams.let { layoutParams -> layoutParams as FrameLayout.LayoutParams }
                .also { layoutParams ->
                    layoutParams.leftMargin = 0
                    layoutParams.topMargin = 0
                    layoutParams.rightMargin = 0
                    layoutParams.bottomMargin = 0
                }
            view
        }).clipToOutline = false
    }

    /**
     * Same inset as PresenterView: with radius 8 and no padding, (1.4142 − 1) × 8 / 1.4142 ≈ 2.34,
     * stored as 2, and the outline radius is about 5.66.
     */
    private fun roundContentCorners() {
        (getChildAt(0).let { view ->
            val radius = originalCornerRadius
            // Inset that keeps the content inside the card's rounded corners
            val contentMargin = (sqrt(2f) - 1) * radius / sqrt(2f)

            view.layoutParams.let { layoutParams -> layoutParams as FrameLayout.LayoutParams }
                .also { layoutParams ->
                    layoutParams.leftMargin =
                        max(contentMargin - contentPaddingLeft, 0f).toInt()
                    layoutParams.topMargin =
                        max(contentMargin - contentPaddingTop, 0f).toInt()
                    layoutParams.rightMargin =
                        max(contentMargin - contentPaddingRight, 0f).toInt()
                    layoutParams.bottomMargin =
                        max(contentMargin - contentPaddingBottom, 0f).toInt()
                }

            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0, 0, view.width, view.height, this@SharedVideoView.radius - contentMargin
                    )
                }
            }

            view
        }).clipToOutline = true
    }

    /**
     * Registers only when visible; an invisible card is registered later by onResume through
     * onVisibilityChanged. Throws if no conference manager exists, leaving initialized false so a
     * later call can retry.
     */
    fun initialize() {
        if (!initialized) {
            LanvoZoHelper.client.conferenceManager!!.let { conferenceManager ->
                conferenceSharedScreen = conferenceManager.sharedScreen

                if (visibility == View.VISIBLE)
                    conferenceSharedScreen.addSharedScreenListener(sharedVideoManager)
            }
            initialized = true
        }
    }

    /**
     * After all views are removed, a null previous id makes refreshVideo add the current shared
     * view afresh if there is one.
     */
    fun invalidateVideo() {
        ifInitialized {
            sharedVideoManager.layoutManager.removeRemoteViews()
            sharedVideoManager.refreshVideo(null)
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onResume()
    }

    public override fun onDetachedFromWindow() {
        onPause()
        super.onDetachedFromWindow()
    }

    /**
     * Clearing screenVideo means the next update sees no previous id, matching the emptied layout.
     */
    fun onPause() {
        ifInitialized {
            conferenceSharedScreen.removeSharedScreenListener(sharedVideoManager)
            sharedVideoManager.layoutManager.removeRemoteViews()
            sharedVideoManager.screenVideo = null
        }
    }

    fun onResume() {
        ifInitialized {
            // Removed first so repeated resumes do not register twice; an invisible card stays
            // unregistered.
            conferenceSharedScreen.removeSharedScreenListener(sharedVideoManager)

            if (visibility == View.VISIBLE)
                conferenceSharedScreen.addSharedScreenListener(sharedVideoManager)
        }
    }

    /**
     * Only this card's own visibility counts, not an ancestor's.
     */
    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (changedView == this) {
            if (visibility == View.VISIBLE) onResume() else onPause()
        }
    }

    /**
     * Equal modes are ignored so the corners are not reapplied.
     */
    fun setMode(viewMode: VideoViewMode) {
        if (this.viewMode != viewMode) this.viewMode = viewMode
    }
}
