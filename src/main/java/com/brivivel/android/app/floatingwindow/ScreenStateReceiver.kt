/*
 * Forwards screen-on and screen-off broadcasts to a callback as true or false. It must be
 * registered at runtime with register and later removed with unregister on the same context. These
 * two broadcasts are delivered only to receivers registered in code.
 */
package com.brivivel.android.app.floatingwindow

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class ScreenStateReceiver(
    private val onScreenChanged: (Boolean) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        if (intent.action == Intent.ACTION_SCREEN_ON) {
            onScreenChanged(true)
        } else if (intent.action == Intent.ACTION_SCREEN_OFF) {
            onScreenChanged(false)
        }
    }

    fun register(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        context.registerReceiver(this, intentFilter)
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }
}
