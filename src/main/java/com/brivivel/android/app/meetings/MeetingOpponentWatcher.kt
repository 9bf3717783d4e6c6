/*
 * Tracks how long the service has waited for an opponent and reports the opponent as lost after 90
 * seconds.
 */
package com.brivivel.android.app.meetings

import java.util.concurrent.atomic.AtomicLong

class MeetingOpponentWatcher {

    private val startWaitingTime = AtomicLong(0L)

    /**
     * A start time of zero means no wait is running. Example: a wait that starts at 1,000,000 ms
     * counts as lost once the clock passes 1,090,000 ms.
     */
    fun isOpponentLost() =
            startWaitingTime.get() > 0 && startWaitingTime.get() + OPPONENT_WAITING_TIMEOUT < System.currentTimeMillis()

    fun startWaiting() {
        // The swap only succeeds while the value is zero, so repeated calls keep the earliest
        // start time.
        startWaitingTime.compareAndSet(0, System.currentTimeMillis())
    }

    fun stopWaiting() {
        startWaitingTime.set(0L)
    }

    companion object {
        // in millis
        private const val OPPONENT_WAITING_TIMEOUT = 90000L
    }
}
