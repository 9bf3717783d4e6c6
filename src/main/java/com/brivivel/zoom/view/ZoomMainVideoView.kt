package com.brivivel.zoom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import us.zoom.sdk.MobileRTCVideoView

/**
 * The meeting's main video: the active speaker, or the screen a user shares. It holds one
 * MobileRTCVideoView of the Zoom SDK and keeps it in the aspect ratio set on it.
 */
class ZoomMainVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AspectRatioLayout(context, attrs, defStyleAttr) {

    private val videoView = MobileRTCVideoView(context).also {
        it.visibility = View.GONE
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The user whose shared screen is shown, or null while the active speaker is shown. */
    var sharingUserId: Long? = null
        private set

    var isVideoShown: Boolean = false
        private set

    fun showActive() {
        sharingUserId = null
        showVideo()
    }

    fun showSharedScreen(userId: Long) {
        sharingUserId = userId
        showVideo()
    }

    fun hideVideo() {
        sharingUserId = null
        isVideoShown = false
        videoView.visibility = View.GONE
    }

    /** Stops drawing the video while the screen is paused; onResume draws it again. */
    fun onPause() {
        videoView.visibility = View.GONE
    }

    fun onResume() {
        if (isVideoShown) videoView.visibility = View.VISIBLE
    }

    private fun showVideo() {
        isVideoShown = true
        videoView.visibility = View.VISIBLE
    }
}
