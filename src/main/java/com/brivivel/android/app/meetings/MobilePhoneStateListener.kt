/*
 * Reacts to changes in telephony call state.
 */
package com.brivivel.android.app.meetings

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class MobilePhoneStateListener : PhoneStateListener() {

    var onCallAccepted: (() -> Unit)? = null

    /**
     * Only the off-hook state, meaning a call is dialling, active or on hold, fires
     * onCallAccepted. All other states are ignored.
     */
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            onCallAccepted?.invoke()
        }
    }


}
