/*
 * Builder extensions that fill in and show two fixed dialogs: a restricted-profile notice and a
 * sign-up prompt.
 */
@file:JvmName("ActivityDialogsKt")

package com.brivivel.android.app.fragments.activity

import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R

fun MaterialDialog.Builder.showAttendeeBanned() {
    title(R.string.profile_restricted)
    content(R.string.profile_restricted_info_message)
    negativeText(android.R.string.ok)
    // Touches outside don't close it.
    canceledOnTouchOutside(false)
    show()
}

fun MaterialDialog.Builder.showLoginRequired(onLogin: () -> Unit) {
    title(R.string.sign_up)
    content(R.string.create_profile_info_message)
    positiveText(R.string.continue_verb)
    negativeText(android.R.string.cancel)
    // Only the positive button calls onLogin. Cancel has no callback.
    onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
        onLogin()
    })
    show()
}
