/*
 * Opens the participant picker through the content switcher with a fixed request code, then sends
 * its result to one of two callbacks. RESULT_OK passes the picked list to onCreate and RESULT_ADD
 * passes it to onAdd. The host must forward its activity results to processResult.
 */
package com.brivivel.android.app.fragments.chat

import app.ui.navigation.options.buildActivityTransition
import android.app.Activity
import android.content.Intent
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.ui.navigation.ContentSwitcher
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.SelectParticipantsParams
import com.brivivel.android.app.ui.navigation.transition.slideUp

/**
 * Opens the participants chooser and processes its result.
 */
class ParticipantChooser {

  companion object {
    /**
     * The value 1 equals Activity.RESULT_FIRST_USER, so it stays apart from RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    const val RESULT_ADD = 1
    const val KEY_PARTICIPANTS = "participants"
    private const val REQUEST_CODE_SELECT_PARTICIPANTS = 42
  }

  var onCreate: ((List<ChatParticipant>) -> Unit)? = null
  var onAdd: ((List<ChatParticipant>) -> Unit)? = null

  private fun getParticipants(intent: Intent): List<ChatParticipant> {
    // A missing extra gives an empty list instead of null.
    return intent.getParcelableArrayListExtra<ChatParticipant>(KEY_PARTICIPANTS)?.toList() ?: emptyList()
  }

  fun openChooser(contentSwitcher: ContentSwitcher, params: SelectParticipantsParams) {
    contentSwitcher.switchContent(
        SwitcherParams.Producer.create(
            ContentTypes.SELECT_PARTICIPANTS,
            params,
            buildActivityTransition().slideUp(),
            REQUEST_CODE_SELECT_PARTICIPANTS
        )
    )
  }

  /**
   * Returns true for this request code with either known result code, even when there is no data.
   * A cancel or an unknown code returns false.
   */
  fun processResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
    when (requestCode) {
      REQUEST_CODE_SELECT_PARTICIPANTS -> {
        when (resultCode) {
          Activity.RESULT_OK -> {
            if (data != null) {
              onCreate?.invoke(getParticipants(data))
            }
            return true
          }
          RESULT_ADD -> {
            if (data != null) {
              onAdd?.invoke(getParticipants(data))
            }
            return true
          }
        }
      }
    }
    return false
  }

}
