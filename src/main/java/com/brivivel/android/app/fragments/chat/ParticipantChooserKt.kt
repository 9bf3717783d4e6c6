/*
 * Extension functions that a picker activity calls to hand back its chosen participants. They use
 * the same key and result codes that ParticipantChooser.processResult reads: setAddResult reaches
 * onAdd and setCreateResult reaches onCreate.
 */
@file:JvmName("ParticipantChooserKt")

package com.brivivel.android.app.fragments.chat

import android.app.Activity
import android.content.Intent
import com.brivivel.android.app.model.chat.ChatParticipant

/**
 * Helper functions passing selected participants back as the activity result.
 */

fun Activity.setAddResult(participants: ArrayList<ChatParticipant>) {
  setResult(ParticipantChooser.RESULT_ADD, Intent().apply {
    putParcelableArrayListExtra(ParticipantChooser.KEY_PARTICIPANTS, participants)
  })
}

fun Activity.setCreateResult(participants: ArrayList<ChatParticipant>) {
  setResult(Activity.RESULT_OK, Intent().apply {
    putParcelableArrayListExtra(ParticipantChooser.KEY_PARTICIPANTS, participants)
  })
}
