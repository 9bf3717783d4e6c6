/*
 * Opens chat or Q&A screens by launching SimpleInMeetingActivity with the name of the fragment
 * class to host. Both methods build the same intent except for the fragment and the keyboard
 * extra. The caller's Context is used directly to start the activity.
 */
package com.brivivel.zoom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.audio.autoconnect.meeting.qa.QAFragment
import app.audio.autoconnect.ChatFragment
import com.zipow.videobox.SimpleInMeetingActivity

class ZoomNativeComponents() {

    companion object {
        /**
         * These are the extra keys for the fragment class name, its arguments bundle, and the
         * keyboard flag.
         */
        private const val PARAM_FRAGMENT = "fragmentClass"
        private const val PARAM_ARGS = "fragmentArguments"
        private const val PARAM_IGNORE_KEYBOARD = "layoutIgnoreKeyboard"
    }

    fun openChat(context: Context) {
        val intent = Intent(context, SimpleInMeetingActivity::class.java)
            .apply {
                // NEW_TASK allows starting from a non-Activity context. CLEAR_TOP with SINGLE_TOP
                // reuses an existing instance on top of the task through onNewIntent instead of
                // stacking a second copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(PARAM_FRAGMENT, ChatFragment::class.java.name)
                putExtra(PARAM_ARGS, Bundle())
                // Only chat sets this extra explicitly to false. openQA leaves it absent, so the
                // activity's own default applies.
                putExtra(PARAM_IGNORE_KEYBOARD, false)
            }
        context.startActivity(intent)
    }

    fun openQA(context: Context) {
        val intent = Intent(context, SimpleInMeetingActivity::class.java)
            .apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(PARAM_FRAGMENT, QAFragment::class.java.name)
                // The empty Bundle means the Q&A fragment gets no arguments, the same as chat.
                putExtra(PARAM_ARGS, Bundle())
            }
        context.startActivity(intent)
    }
}
