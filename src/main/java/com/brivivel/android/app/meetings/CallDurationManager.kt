/*
 * Listens for two app-local broadcast actions that end a call and passes each one to a single
 * callback, telling it whether the call ended because of the time limit. startWatching stores the
 * callback on the shared CallEndReceiver and registers that receiver with the context.
 * stopWatching unregisters the receiver and clears the callback. The AtomicBoolean records whether
 * the receiver is currently registered, so stopWatching only unregisters after a registration.
 * createEndIntent builds the broadcast that triggers the receiver.
 */
package com.brivivel.android.app.meetings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import java.util.concurrent.atomic.AtomicBoolean

class CallDurationManager(private val context: Context) {

    private val watching = AtomicBoolean(false)
    private val endIntentFilter = IntentFilter().apply {
        addAction(CALL_TIME_LIMIT_REACHED)
        addAction(CALL_END_ACTION)
    }
    private val endReceiver = CallEndReceiver()

    fun startWatching(onEnd: (newMeeting: Boolean) -> Unit) {
        // Dropping any earlier registration first means a repeated start replaces the callback
        // instead of registering the receiver twice.
        stopWatching()

        if (watching.compareAndSet(false, true)) {
            endReceiver.onEnd = onEnd
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 the receiver is registered as not exported, so other apps cannot
                // deliver these actions to it.
                context.registerReceiver(endReceiver, endIntentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(endReceiver, endIntentFilter)
            }
        }
    }

    fun stopWatching() {
        if (watching.get()) {
            context.unregisterReceiver(endReceiver)
            endReceiver.onEnd = null
            watching.set(false)
        }
    }


    class CallEndReceiver : BroadcastReceiver() {

        var onEnd: ((newMeeting: Boolean) -> Unit)? = null

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // The time-limit action reports true; the plain end action, and any other action,
                // reports false.
                CALL_TIME_LIMIT_REACHED -> this.onEnd?.invoke(true)
                else -> this.onEnd?.invoke(false)
            }
        }
    }

    companion object {
        private const val CALL_END_ACTION = "ON_CALL_ENDED"
        private const val CALL_TIME_LIMIT_REACHED = "ON_CALL_TIME_LIMIT_REACHED"
        fun createEndIntent(timeLimitReached: Boolean) =
                Intent(if (timeLimitReached) CALL_TIME_LIMIT_REACHED else CALL_END_ACTION)
    }

}
