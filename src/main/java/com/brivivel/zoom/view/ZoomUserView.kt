package com.brivivel.zoom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import us.zoom.sdk.MobileRTCVideoView

/**
 * One meeting user's video tile: the user's video from the Zoom SDK's MobileRTCVideoView, with
 * the name given to it written over the bottom.
 */
class ZoomUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AspectRatioLayout(context, attrs, defStyleAttr) {

    private val videoView = MobileRTCVideoView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private val nameView = TextView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.START))
    }

    /** The user shown, or null while the tile is hidden. */
    var userId: Long? = null
        private set

    init {
        visibility = View.GONE
    }

    @JvmOverloads
    fun showUser(userId: Long, name: String? = null) {
        this.userId = userId
        nameView.text = name
        nameView.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
        visibility = View.VISIBLE
    }

    fun hideUser() {
        userId = null
        visibility = View.GONE
    }

    /** Stops drawing the video while the screen is paused; onResume draws it again. */
    fun onPause() {
        videoView.visibility = View.GONE
    }

    fun onResume() {
        if (userId != null) videoView.visibility = View.VISIBLE
    }
}
