/*
 * Broadcast receiver that runs its settable onEnd hook for every intent it gets, ignoring the
 * intent itself; while onEnd is null nothing happens.
 */
package com.brivivel.android.app.utils.stream.webplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WebStreamEndReceiver : BroadcastReceiver() {
	
	var onEnd: (() -> Unit)? = null
	
	override fun onReceive(context: Context?, intent: Intent?) {
		onEnd?.invoke()
	}
}
