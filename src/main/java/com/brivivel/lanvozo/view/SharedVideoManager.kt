/*
 * Keeps a layout manager's remote views in step with the conference's shared-screen media. Updates
 * arrive through onSharedScreenUpdated, which records the new media and posts refreshVideo to the
 * container's UI thread with the previous media id, so the add, replace or remove happens there.
 */
package com.brivivel.lanvozo.view

import com.brivivel.lanvozo.conference.SharedScreenUpdateListener
import com.brivivel.lanvozo.conference.media.UserMedia
import com.brivivel.lanvozo.conference.media.mediaId
import fm.lanvozo.android.LayoutManager

class SharedVideoManager(
    val layoutManager: LayoutManager
) : SharedScreenUpdateListener {

    var screenVideo: UserMedia? = null

    /**
     * Example: previous id a and new media b with a different view replaces a by b; a null view or
     * no media removes a; no previous id adds b, or replaces it in place if b is already shown.
     */
    fun refreshVideo(previousVideoId: String?) {
        if (screenVideo == null && previousVideoId != null) {
            layoutManager.removeRemoteView(previousVideoId)
        }
        screenVideo?.let { screenVideo ->
            val videoId = screenVideo.mediaId
            val videoView = screenVideo.remoteMedia.getView(false, false)

            if (videoView == null) {
                if (previousVideoId != null) {
                    layoutManager.removeRemoteView(previousVideoId)
                }
            } else {
                if (previousVideoId == null) {
                    if (videoId in layoutManager.getRemoteViewIds()) {
                        layoutManager.replaceRemoteView(videoId, videoId, videoView)
                    } else {
                        layoutManager.addRemoteView(videoId, videoView)
                    }
                } else {
                    // Nothing changes when the view already sits under the previous id or the id
                    // itself is unchanged.
                    if (videoView != layoutManager.getRemoteView(previousVideoId)
                        && previousVideoId != videoId
                    ) {
                        layoutManager.replaceRemoteView(previousVideoId, videoId, videoView)
                    }
                }
            }
        }
    }

    override fun onSharedScreenUpdated(screenVideo: UserMedia?) {
        val previousVideoId = this.screenVideo?.mediaId
        this.screenVideo = screenVideo

        layoutManager.container.post { refreshVideo(previousVideoId) }
    }
}
