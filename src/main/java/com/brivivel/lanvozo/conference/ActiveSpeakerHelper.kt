/*
 * Picks one presenter as the active speaker from audio-level events, screen sharing, unmuted video
 * and join order, and tells registered listeners whenever that choice changes. It receives
 * user-list and shared-screen callbacks and keeps ordered queues of client ids plus a map of
 * audio-level listeners keyed by client id. Each of these events, and each audio-level event, ends
 * by running checkActiveSpeaker. That method is the only place a new presenter is stored, apart
 * from resets on mute, removal and clear.
 */
package com.brivivel.lanvozo.conference

import com.brivivel.lanvozo.conference.ConferenceUser.ConferencePresenter
import com.brivivel.lanvozo.conference.media.ActiveClientLevelListener
import com.brivivel.lanvozo.conference.media.UserMedia
import com.brivivel.lanvozo.conference.media.isAudioMuted
import com.brivivel.lanvozo.conference.media.isVideoMuted
import java.util.Deque
import java.util.concurrent.LinkedBlockingDeque

internal class ActiveSpeakerHelper(
    private val users: ConferenceUserList,
    private val sharedScreen: ConferenceSharedScreen
) : UserListUpdateListener, SharedScreenUpdateListener {

    /**
     * Replaced with a new list on each add or remove, so notification iterates a fixed snapshot
     * even if a listener changes the set during its callback.
     */
    private var activeSpeakerListeners = listOf<ActiveSpeakerListener>()
    /**
     * One audio-level listener per client id; keeping the same instance lets it be detached from
     * remote media later.
     */
    private var audioListeners = mapOf<String, ActiveClientLevelListener>()

    /**
     * Client id of the screen sharer, or null when nothing is shared; third in selection priority.
     */
    private var activeSharedClientId: String? = null

    private var nowActiveAudioClientId: String? = null
    /**
     * Last speaker that resolved to a presenter, kept after they go quiet, so selection stays on
     * them until someone else talks or they mute or leave.
     */
    private var lastActiveAudioClientId: String? = null
    /**
     * Client ids in join order; the newest, at the end, is the final fallback.
     */
    private val joinedSpeakers: Deque<String> = LinkedBlockingDeque()
    /**
     * Client ids with unmuted video in the order they were added; the oldest, at the front, is
     * preferred.
     */
    private val activeVideos: Deque<String> = LinkedBlockingDeque()

    private var activePresenter: ConferencePresenter? = null

    /**
     * Records a presenter's join and, if unmuted, an audio listener and a video entry; it does not
     * rerun selection, so callers do that afterwards.
     */
    private fun addSpeaker(presenter: ConferencePresenter) {
        val clientId = presenter.info.id

        joinedSpeakers.addLast(clientId)

        if (presenter.media?.isAudioMuted == false) {
            val listener = ActiveClientLevelListener { active ->
                onAudioActive(clientId, active)
            }
            audioListeners = audioListeners + (clientId to listener)
        }

        if (presenter.media?.isVideoMuted == false) {
            activeVideos.addLast(clientId)
        }
    }

    /**
     * Selection order is current talker, last talker, screen sharer, oldest unmuted video, then
     * newest joined presenter, and each id is skipped if the user list returns no presenter for
     * it. Example: A spoke earlier and is now silent while B shares the screen, so A stays active.
     * Listeners hear only when the result differs from the stored presenter.
     */
    private fun checkActiveSpeaker() {
        // did we just start to talk
        var activePresenter = nowActiveAudioClientId?.let {
            val user = users.getSpeaker(it)
            // if user was found save it id in active audio
            if (user != null) {
                lastActiveAudioClientId = it
            }
            user
        }

        // did someone just say something
        if (activePresenter == null) {
            activePresenter = lastActiveAudioClientId?.let {
                users.getSpeaker(it)
            }
        }

        // is someone sharing the screen
        if (activePresenter == null) {
            activePresenter = activeSharedClientId?.let {
                users.getSpeaker(it)
            }
        }

        activePresenter = activePresenter ?: activeVideos.peekFirst()?.let {
            users.getSpeaker(it)
        }

        activePresenter = activePresenter ?: joinedSpeakers.peekLast()?.let {
            users.getSpeaker(it)
        }

        if (this.activePresenter != activePresenter) {
            this.activePresenter = activePresenter
            notifyOnActiveSpeakerChanged(this.activePresenter)
        }

    }

    private fun notifyOnActiveSpeakerChanged(user: ConferencePresenter?) {
        activeSpeakerListeners.forEach { it.onActiveSpeakerChanged(user) }
    }

    /**
     * While one client holds the floor, another client's start is ignored, and only the holder's
     * stop clears it. Example: A is talking and B starts, so the value stays A; A then stops and
     * it becomes null, and B is picked up only on B's next active event.
     */
    private fun onAudioActive(clientId: String, active: Boolean) {
        nowActiveAudioClientId =
            if (active) {
                nowActiveAudioClientId?.takeIf { it != clientId } ?: clientId
            } else {
                nowActiveAudioClientId?.takeIf { it != clientId }
            }
        checkActiveSpeaker()
    }

    fun addActiveSpeakerListener(listener: ActiveSpeakerListener) {
        activeSpeakerListeners = activeSpeakerListeners + listener
        // there is no reason for client to stay without being notified
        activePresenter?.let { listener.onActiveSpeakerChanged(it) }
    }

    fun removeActiveSpeakerListener(listener: ActiveSpeakerListener) {
        activeSpeakerListeners = activeSpeakerListeners - listener
    }

    /**
     * Drops listeners, queues and the sharer id without notifying anyone.
     */
    fun clear() {
        activeSpeakerListeners = listOf()
        audioListeners = mapOf()

        activeVideos.clear()
        joinedSpeakers.clear()

        activeSharedClientId = null
        activePresenter = null
    }

    fun getActiveSpeaker(): ConferenceUser? = activePresenter

    /**
     * A null screen, or one without upstream info, clears the sharer id.
     */
    override fun onSharedScreenUpdated(screenVideo: UserMedia?) {
        activeSharedClientId = screenVideo?.upstreamInfo?.clientId
        checkActiveSpeaker()
    }

    override fun onUserAdd(user: ConferenceUser) {
        if (user !is ConferencePresenter) return

        addSpeaker(user)
        checkActiveSpeaker()
    }

    override fun onUserUpdate(user: ConferenceUser) {
        if (user !is ConferencePresenter) return

        val clientId = user.info.id

        if (user.media?.isAudioMuted == false) {
            // Reuses the stored listener when one exists, so the same instance is the one removed
            // and re-added on remote media.
            val listener = audioListeners[clientId] ?: ActiveClientLevelListener { active ->
                onAudioActive(clientId, active)
            }

            user.media.remoteMedia.apply {
                removeOnAudioLevel(listener)
                addOnAudioLevel(listener)
            }
            audioListeners = audioListeners + (clientId to listener)
        } else {
            // On mute, every reference to this client as talker or presenter is dropped, so the
            // rerun below picks someone else, or notifies again if the fallback lands on the same
            // presenter.
            if (nowActiveAudioClientId == clientId) nowActiveAudioClientId = null
            if (lastActiveAudioClientId == clientId) lastActiveAudioClientId = null
            if (activePresenter?.info?.id == clientId) activePresenter = null

            user.media?.let { media ->
                audioListeners[clientId]?.let { media.remoteMedia.removeOnAudioLevel(it) }
            }
            audioListeners = audioListeners - clientId
        }

        if (user.media?.isVideoMuted == false) {
            // The contains check keeps repeated updates from queueing the same id twice.
            if (!activeVideos.contains(clientId)) {
                activeVideos.addLast(clientId)
            }
        } else {
            activeVideos.remove(clientId)
        }

        checkActiveSpeaker()
    }

    /**
     * Clears every id reference to the departing client before reselecting, so the rerun below
     * does not land on stale ids.
     */
    override fun onUserRemove(user: ConferenceUser) {
        if (user !is ConferencePresenter) return

        val clientId = user.info.id
        joinedSpeakers.remove(clientId)

        user.media?.let { media ->
            audioListeners[clientId]?.let { media.remoteMedia.removeOnAudioLevel(it) }
        }

        audioListeners = audioListeners - clientId

        if (nowActiveAudioClientId == clientId) nowActiveAudioClientId = null
        if (lastActiveAudioClientId == clientId) lastActiveAudioClientId = null
        if (activePresenter?.info?.id == clientId) activePresenter = null
        activeVideos.remove(clientId)

        checkActiveSpeaker()
    }

    override fun onUsersUpdate(users: Set<ConferenceUser>) {
        users.filterIsInstance<ConferencePresenter>()
            .forEach { addSpeaker(it) }

        checkActiveSpeaker()
    }

    /**
     * Does not rerun selection, so the stored presenter stays until the next event.
     */
    override fun onUsersClear() {
        audioListeners = mapOf()

        activeVideos.clear()
        joinedSpeakers.clear()
    }

    /**
     * Registration comes after all property initializers, so callbacks run only once every field
     * is set.
     */
    init {
        this.users.addUserListListener(this)
        this.sharedScreen.addSharedScreenListener(this)
    }
}
