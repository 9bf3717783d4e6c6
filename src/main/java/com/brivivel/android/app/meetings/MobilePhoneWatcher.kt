/*
 * Connects a MobilePhoneStateListener to the system TelephonyManager so that one callback runs
 * when a phone call becomes off-hook.
 */
package com.brivivel.android.app.meetings

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class MobilePhoneWatcher(context: Context) {

    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val stateListener = MobilePhoneStateListener()

    fun startWatching(onCallAccepted: () -> Unit) {
        // Clearing the old subscription first lets a second start replace the callback.
        stopWatching()
        stateListener.onCallAccepted = onCallAccepted
        telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    fun stopWatching() {
        stateListener.onCallAccepted = null
        // LISTEN_NONE unsubscribes the listener. The callback is cleared first, so a late event
        // reaches nothing.
        telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_NONE)
    }
}
