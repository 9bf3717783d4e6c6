/*
 * Runs a callback when a broadcast arrives whose action comes from a string resource.
 * startWatching first drops any earlier registration, so only the newest callback stays
 * registered. The AtomicBoolean records whether the receiver is registered, so stopWatching
 * unregisters only when a registration exists.
 */
package com.brivivel.lanvozo.conference

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.brivivel.lanvozo.R
import java.util.concurrent.atomic.AtomicBoolean

internal class ConferenceDurationManager(private val context: Context) {

  private val watching = AtomicBoolean()
  private val endIntentFilter = IntentFilter(context.getString(R.string.stream_end_action))
  private val endReceiver = ConferenceEndReceiver()

  fun startWatching(onEnd: () -> Unit) {
    stopWatching()
    if (watching.compareAndSet(false, true)) {
      endReceiver.onEnd = onEnd
      // From API 33 on, the receiver is registered with RECEIVER_NOT_EXPORTED; older versions use
      // the two-argument call.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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
}
