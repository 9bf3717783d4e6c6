/*
 * Describes what is being streamed: nothing, a virtual session of an event, or a meeting with an
 * attendee, each with an optional event id and a player type.
 */
package com.brivivel.android.app.data.reductor.meta

import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.features.items.Session

sealed class LiveStreamInfo {
    object None:LiveStreamInfo()
    data class VirtualSession(
            val session: Session,
            val eventId:String?=null,
            val eventName:String?=null,
            val eventIconUrl:String?=null,
            val playerType: PlayerType =PlayerType.NONE):LiveStreamInfo()
    /**
     * Meetings default to a fullscreen player, while virtual sessions default to PlayerType.NONE.
     */
    data class Meeting(
            val callee: Attendee,
            val eventId:String?=null,
            val playerType: PlayerType = PlayerType.FULLSCREEN):LiveStreamInfo()
}
