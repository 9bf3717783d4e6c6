/*
 * Starts MeetingService with the event id and meeting params as intent extras, and stops a call in
 * one of two ways.
 */
package com.brivivel.android.app.meetings

import android.content.Context
import android.content.Intent
import com.brivivel.android.app.dagger.annotations.EventId
import com.brivivel.android.app.ui.navigation.params.MeetingParams

class MeetingServiceManager(@EventId private val eventId: String?, private val context: Context) {


    fun start(meetingParams: MeetingParams) {
        val intent = Intent(context, MeetingService::class.java).apply {
            putExtra(MeetingService.ARG_EVENT_ID, eventId)
            putExtra(MeetingService.ARG_MEETING_PARAMS, meetingParams)
        }
        context.startService(intent)
    }

    /**
     * When endCall is true, the plain end broadcast is sent, which a watching CallDurationManager
     * turns into onEnd(false). When it is false, the service is stopped directly and no broadcast
     * is sent.
     */
    fun stop(endCall: Boolean) {
        if (endCall) {
            context.sendBroadcast(CallDurationManager.createEndIntent(false))
        } else {
            val intent = Intent(context, MeetingService::class.java)
            context.stopService(intent)
        }
    }
}
