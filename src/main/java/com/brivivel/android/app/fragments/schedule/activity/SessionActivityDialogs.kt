/*
 * Shows a dialog that the user can't dismiss, saying the session chat is closed, and runs onClose
 * when they press Close.
 */
package com.brivivel.android.app.fragments.schedule.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R

fun MaterialDialog.Builder.showSessionChatClosed(onClose: () -> Unit) {
    title(R.string.session_chat_closed_dialog_title)
    content(R.string.session_chat_closed_dialog_message)
    positiveText(R.string.close)
    onPositive { _, _ -> onClose() }
    cancelable(false)
    show()
}
