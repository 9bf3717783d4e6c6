/*
 * Runs a repeating coroutine on the main dispatcher that sends a session-enter event every 30
 * seconds for one session, and sends a session-leave event when it is stopped with ids. Starting
 * cancels any earlier loop first. The loop goes on only while the flag is set, an event id exists
 * and the provider returns an attendee.
 */
package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.dagger.annotations.EventId
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tracks session attendance of the current attendee.
 * Sends heartbeat events periodically through [KeenHelper] while allowed.
 */
class SessionAttendanceTracker(
        @EventId private val eventId: String?,
        private val attendeeProvider: UserAttendeeProvider,
        private val keenHelper: KeenHelper
) : CoroutineScope {

    /**
     * Parent of every heartbeat loop. Only its children are cancelled, so the scope stays usable
     * for later launches.
     */
    private val job: CompletableJob = Job()

    private var sendHeartBeat = false

    /**
     * Checked before each send, so a missing attendee ends the loop after the current wait.
     */
    private fun isAllowedToSendHeartbeat() = sendHeartBeat && eventId != null && attendeeProvider.attendee() != null

    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    fun startHeartbeat(
            sessionId: String,
            scheduleId: String
    ) {
        stopHeartbeat()
        sendHeartBeat = true
        launch {
            while (isAllowedToSendHeartbeat()) {
                keenHelper.sendSessionEnter(sessionId, scheduleId)
                // The delay can be cancelled, so stopping ends the wait without sending once more.
                delay(DELAY)
            }
        }
    }

    fun stopHeartbeat(
            sessionId: String,
            scheduleId: String
    ) {
        stopHeartbeat()
        // Leave is sent only after the loop has been cancelled.
        keenHelper.sendSessionLeave(sessionId, scheduleId)
    }

    fun stopHeartbeat() {
        sendHeartBeat = false
        job.cancelChildren()
    }

    companion object {
        // milliseconds
        const val DELAY = 30 * 1000L
    }
}
