/*
 * Tracks each upstream connection's UserMedia by upstream id, alongside RemoteMedia prepared ahead
 * of time by media id; whichever side arrives second links the two. One mute flag is pushed to the
 * last element of every audio track when it changes and when media appears or connects. Both maps
 * are read-only and replaced on each change, and listeners hear of changes through the three
 * callbacks.
 */
package com.brivivel.lanvozo.conference.media

import android.content.Context
import app.transport.ThreadPoster
import com.brivivel.lanvozo.conference.ConnectionTag
import fm.lanvozo.AudioSink
import fm.lanvozo.AudioTrack
import fm.lanvozo.ConnectionInfo
import java.util.concurrent.atomic.AtomicBoolean

internal class MediaManager(private val context: Context) {

    private var activeMedia = mapOf<String, UserMedia>()
    private var precreatedMedia = mapOf<String, RemoteMedia>()

    var onMediaUpdated: ((clientId: String, userMedia: UserMedia) -> Unit)? = null
    var onMediaRemoved: ((clientId: String, userMedia: UserMedia) -> Unit)? = null

    private val muted = AtomicBoolean()
    val isAudioMuted get() = muted.get()
    var onMuted: ((isMuted: Boolean) -> Unit)? = null

    /**
     * Falls back to a new cropping RemoteMedia, which is not added to precreatedMedia; an existing
     * entry for the same upstream id is replaced.
     */
    fun createUserMedia(upstreamInfo: ConnectionInfo): UserMedia {
        val media = precreatedMedia[upstreamInfo.mediaId]
                ?: RemoteMedia(upstreamInfo.getVideoInfo() != null, upstreamInfo.hasAudio(), context, true)
        val userMedia = UserMedia(upstreamInfo, ConnectionTag.from(upstreamInfo.tag), media)
        // Keyed by upstreamInfo.id, the same key that onConnected, onDisconnected and findUserMedia
        // take.
        activeMedia += (userMedia.upstreamInfo.id to userMedia)
        return userMedia
    }

    /**
     * Attaches newly prepared media to the first active user whose media id matches; with no match
     * nothing happens and the media waits in precreatedMedia for createUserMedia.
     */
    private fun onRemoteMediaUpdated(mediaId: String, remoteMedia: RemoteMedia) {
        activeMedia.values
                .find { it.upstreamInfo.mediaId == mediaId }
                ?.let { userMedia ->
                    // Apply saved muted state if not yet
                    val audioTrack = remoteMedia.audioTrack as AudioTrack?
                    val audioSink = (audioTrack?.getLastElement() as AudioSink?)
                    // This sink did not exist during earlier muteAudio calls, so the current flag
                    // is applied here.
                    audioSink?.setMuted(muted.get())

                    userMedia.copy(remoteMedia = remoteMedia)
                            .also {
                                activeMedia += (it.upstreamInfo.id to it)
                                onMediaUpdated?.invoke(it.upstreamInfo.clientId, it)
                            }
                }
    }

    /**
     * The RemoteMedia constructor takes hasVideo before hasAudio, the reverse of this method's
     * parameters.
     */
    fun prepareRemoteMedia(mediaId: String, hasAudio: Boolean, hasVideo: Boolean): RemoteMedia =
            RemoteMedia(hasVideo, hasAudio, context, true).also {
                precreatedMedia += (mediaId to it)
                onRemoteMediaUpdated(mediaId, it)
            }

    /**
     * Screen-share media is video only and passes false for cropVideo, so it gets Contain scaling.
     */
    fun prepareSharedScreenMedia(mediaId: String): RemoteMedia =
            RemoteMedia(true, false, context, false).also {
                precreatedMedia += (mediaId to it)
                onRemoteMediaUpdated(mediaId, it)
            }

    fun onConnected(upstreamId: String) {
        // Unknown ids are ignored; for a known one the mute flag is reapplied and listeners are
        // notified again with the unchanged entry.
        activeMedia[upstreamId]?.let { userMedia ->
            val audioTrack = userMedia.remoteMedia.audioTrack as AudioTrack?
            val audioSink = (audioTrack?.getLastElement() as AudioSink?)
            audioSink?.setMuted(muted.get())
            onMediaUpdated?.invoke(userMedia.upstreamInfo.clientId, userMedia)
        }
    }

    fun onDisconnected(upstreamId: String) {
        // Removes the entry and notifies listeners but does not destroy its RemoteMedia; in this
        // class only clear destroys media.
        activeMedia[upstreamId]?.let { userMedia ->
            activeMedia -= upstreamId
            onMediaRemoved?.invoke(userMedia.upstreamInfo.clientId, userMedia)
        }
    }

    fun findUserMedia(upstreamId: String): UserMedia? = activeMedia[upstreamId]

    fun muteAudio(mute: Boolean) {
        // Proceeds only when the flag actually changes, so repeated calls with the same value do
        // nothing and onMuted does not fire.
        if (muted.compareAndSet(!mute, mute)) {
            activeMedia.forEach {
                val audioTrack = it.value.remoteMedia.audioTrack as AudioTrack?
                val audioSink = (audioTrack?.getLastElement() as AudioSink?)
                audioSink?.setMuted(mute)
            }
            precreatedMedia.forEach {
                val audioTrack = it.value.audioTrack as AudioTrack?
                val audioSink = (audioTrack?.getLastElement() as AudioSink?)
                audioSink?.setMuted(mute)
            }
            onMuted?.invoke(mute)
        }
    }

    fun onConnectionUpdated(oldUpstreamInfo: ConnectionInfo, newUpstreamInfo: ConnectionInfo) {
        activeMedia[oldUpstreamInfo.id]
                ?.let { userMedia ->
                    val updatedMedia = userMedia.copy(upstreamInfo = newUpstreamInfo,
                            upstreamTag = ConnectionTag.from(newUpstreamInfo.tag))
                    // Removing first and adding afterwards keeps the entry when the old and new
                    // ids are equal.
                    activeMedia = activeMedia - oldUpstreamInfo.id + (newUpstreamInfo.id to updatedMedia)
                    onMediaUpdated?.invoke(newUpstreamInfo.clientId, updatedMedia)
                }
    }

    fun clear() {
        activeMedia.forEach {
            ThreadPoster.runOnPool { it.value.remoteMedia.destroy() }
        }
        // Prepared media that never became active is destroyed here as well.
        precreatedMedia.values
                .filter { media -> activeMedia.values.none { it.remoteMedia === media } }
                .forEach { media -> ThreadPoster.runOnPool { media.destroy() } }
        // The filter above needs activeMedia still filled, so both maps are reset only after it
        // runs; the destroys run on the pool and may finish after the reset.
        precreatedMedia = mapOf()
        activeMedia = mapOf()
        // Resets the mute flag without calling onMuted.
        muted.set(false)
    }


}
