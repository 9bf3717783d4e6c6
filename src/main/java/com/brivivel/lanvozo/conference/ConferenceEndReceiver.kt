/*
 * Passes every received broadcast to the settable onEnd callback and does nothing while that
 * callback is null.
 */
package com.brivivel.lanvozo.conference

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class ConferenceEndReceiver : BroadcastReceiver() {
  var onEnd: (() -> Unit)? = null

  override fun onReceive(context: Context, intent: Intent) {
    onEnd?.invoke()
  }
}
