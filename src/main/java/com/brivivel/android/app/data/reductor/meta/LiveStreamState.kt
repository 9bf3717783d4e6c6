/*
 * Holds the live-stream state and the helpers that read and change it. The reducer calls
 * onUpdateInfo for UpdateInfo actions, while isForEvent and getStream let callers match the
 * current info to an event or read a virtual session's stream.
 */
package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.floatingwindow.FloatingState
import com.brivivel.android.app.model.features.items.SessionStream
import com.brivivel.android.app.model.features.items.getStream

data class LiveStreamState(
        val streamInfo:LiveStreamInfo=LiveStreamInfo.None,
        val floatingPlayerState:FloatingState= FloatingState())

fun LiveStreamInfo.VirtualSession?.getStream(): SessionStream? {
    return this
            ?.session
            ?.getStream()
}

/**
 * None never matches, and a null eventId on the info never equals the non-null argument.
 */
fun LiveStreamInfo.isForEvent(eventId: String): Boolean {
    return when (this) {
        is LiveStreamInfo.VirtualSession -> this.eventId == eventId
        is LiveStreamInfo.Meeting -> this.eventId == eventId
        is LiveStreamInfo.None -> false
    }
}

/**
 * A virtual session with a new session id builds a fresh state and resets the floating player
 * state. Moving from session A to A keeps that state, and moving from A to B resets it. Any other
 * info keeps it.
 */
internal fun LiveStreamState.onUpdateInfo(streamInfo: LiveStreamInfo): LiveStreamState {
    return when (streamInfo) {
        is LiveStreamInfo.VirtualSession -> {
            //check is needs to replace info now
            if (this.streamInfo is LiveStreamInfo.VirtualSession
                    && this.streamInfo.session.id() == streamInfo.session.id()) {
                //just update to actual state
                copy(streamInfo = streamInfo)
            } else {
                LiveStreamState(streamInfo = streamInfo)
            }
        }
        else -> {
            //just update to actual state
            copy(streamInfo = streamInfo)
        }
    }
}
