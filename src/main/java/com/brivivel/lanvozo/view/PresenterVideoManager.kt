/*
 * Decides which presenter's remote video appears in one presenter frame, and keeps its name,
 * avatar, sharing and mute overlays in step. When watchedVideoId is null, the frame follows the
 * active speaker. When it is set, only user-list events for that video id change the presenter,
 * and active-speaker changes just post a reset. State is changed in the listener callbacks, and
 * the view work is posted as runnables to the layout manager's container. swapVideo reconciles the
 * container's remote views with currentPresenter, given the id that was shown before.
 */
package com.brivivel.lanvozo.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.lanvozo.view.runnables.PresenterLoadRunnable
import app.lanvozo.view.runnables.PresenterRefreshRunnable
import app.lanvozo.view.runnables.PresenterResetRunnable

import com.brivivel.lanvozo.R
import com.brivivel.lanvozo.conference.ActiveSpeakerListener
import com.brivivel.lanvozo.conference.ConferenceUser
import com.brivivel.lanvozo.conference.ConferenceUser.ConferencePresenter
import com.brivivel.lanvozo.conference.SharedScreenUpdateListener
import com.brivivel.lanvozo.conference.UserListUpdateListener
import com.brivivel.lanvozo.conference.videoId
import com.brivivel.lanvozo.conference.toLanvoZoPresenter
import com.brivivel.lanvozo.conference.media.UserMedia
import com.brivivel.lanvozo.conference.media.isAudioMuted
import com.brivivel.lanvozo.conference.media.isVideoMuted

import fm.lanvozo.android.LayoutManager

class PresenterVideoManager(
    private val presenterView: View,
    private val onSpeaking: (Boolean) -> Unit
) : ActiveSpeakerListener, UserListUpdateListener, SharedScreenUpdateListener {
    val layoutManager = LayoutManager(findView<ViewGroup>(R.id.video_frame))
    var currentPresenter: ConferencePresenter? = null
    var activeSpeakerVideoId: String? = null
    var watchedVideoId: String? = null
    var sharedScreenVideoId: String? = null
    var presenterHelper: PresenterViewHelper? = null

    /**
     * Cases: no view, because there is no media or the video is muted, removes the previous view.
     * A previous id that is absent or not shown causes the current view to be added, or replaced
     * under its own id. A different view under a different id replaces the previous one. The same
     * id or the same view changes nothing. In every case the speaking callback is told whether
     * this presenter is the active speaker.
     */
    fun swapVideo(previousVideoId: String?) {
        currentPresenter?.let { currentPresenter ->
            val currentPresenterVideoId = currentPresenter.videoId
            // getView is only reached when media exists and video is not muted; otherwise newView
            // is null.
            val newView = currentPresenter.media?.takeIf { !it.isVideoMuted }?.remoteMedia?.getView(true, true)
            updateOverlays(currentPresenter)
            if (newView == null) {
                // if new video disabled
                previousVideoId?.let {
                    layoutManager.removeRemoteView(it)
                }
            } else if (previousVideoId == null || !layoutManager.getRemoteViewIds().contains(previousVideoId)) {
                // if old video disabled
                val ids = layoutManager.getRemoteViewIds()
                if (ids.contains(currentPresenterVideoId)) {
                    layoutManager.replaceRemoteView(currentPresenterVideoId, currentPresenterVideoId, newView)
                } else {
                    layoutManager.addRemoteView(currentPresenterVideoId, newView)
                }
            } else if (newView != layoutManager.getRemoteView(previousVideoId) && previousVideoId != currentPresenterVideoId) {
                layoutManager.replaceRemoteView(previousVideoId, currentPresenterVideoId, newView)
            }
            onSpeaking(currentPresenterVideoId == activeSpeakerVideoId)
        }
    }

    fun updateOverlays(currentPresenter: ConferencePresenter) {
        val imageViewSpeakerAvatar = findView<ImageView>(R.id.speaker_image_view)
        val textViewSpeaker = findView<TextView>(R.id.name_view)
        val imageViewSharing = findView<ImageView>(R.id.icon_sharing)
        val imageViewMute = findView<ImageView>(R.id.icon_mute)
        presenterHelper?.update(currentPresenter.toLanvoZoPresenter(), textViewSpeaker, imageViewSpeakerAvatar)
        imageViewSharing.visibility = if (currentPresenter.videoId == sharedScreenVideoId) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // `!= false` also shows the mute icon when media is null. So null media or muted audio
        // gives VISIBLE, and unmuted audio gives GONE.
        imageViewMute.visibility = if (currentPresenter.media?.isAudioMuted != false) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun <V : View> findView(id: Int): V {
        return presenterView.findViewById<V>(id)
    }

    override fun onActiveSpeakerChanged(user: ConferencePresenter?) {
        // The active speaker is recorded even while a specific video is watched, so swapVideo can
        // still report speaking.
        activeSpeakerVideoId = user?.videoId
        if (watchedVideoId == null) {
            setPresenter(user)
        } else {
            layoutManager.container.post(PresenterResetRunnable(this))
        }
    }

    fun setPresenter(user: ConferencePresenter?) {
        // The previous id is captured before the presenter is replaced, so the posted load can
        // remove or replace the old view.
        val previousVideoId = currentPresenter?.videoId
        currentPresenter = user
        layoutManager.container.post(PresenterLoadRunnable(this, previousVideoId))
    }

    override fun onSharedScreenUpdated(screenVideo: UserMedia?) {
        // The user id of the upstream screen share is compared with presenter video ids when
        // deciding whether to show the sharing icon.
        sharedScreenVideoId = screenVideo?.upstreamInfo?.userId
        layoutManager.container.post(PresenterRefreshRunnable(this))
    }

    /**
     * User events matter only when a specific video is watched and the event concerns that same
     * video id.
     */
    override fun onUserAdd(user: ConferenceUser) {
        if (user is ConferencePresenter) {
            if (watchedVideoId == user.videoId) {
                setPresenter(user)
            }
        }
    }

    override fun onUserRemove(user: ConferenceUser) {
        if (user is ConferencePresenter) {
            if (watchedVideoId == user.videoId) {
                setPresenter(null)
            }
        }
    }

    override fun onUserUpdate(user: ConferenceUser) {
        if (user is ConferencePresenter) {
            if (watchedVideoId == user.videoId) {
                setPresenter(user)
            }
        }
    }

    override fun onUsersClear() {
        // A clear only resets the presenter while a specific video is watched. In active-speaker
        // mode the presenter is kept.
        watchedVideoId?.let {
            setPresenter(null)
        }
    }

    override fun onUsersUpdate(users: Set<ConferenceUser>) {
        watchedVideoId?.let {
            // Takes the first presenter whose video id matches the watched one, or null if none
            // matches, which clears the frame.
            setPresenter(users.asSequence().filterIsInstance<ConferencePresenter>().find { it.videoId == watchedVideoId })
        }
    }
}
