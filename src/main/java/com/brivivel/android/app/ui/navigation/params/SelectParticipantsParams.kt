/*
 * Parcelable navigation parameters for a participant picker. They hold a title, a participant
 * limit, and an optional conversation id with its public flag. The companion factories set the
 * limit to 1 for single choice, 100 for a group, or UNLIMITED for a conversation group.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.chat.isPublic
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectParticipantsParams(
    val title: String,
    val participantLimit: Int = 1,
    val conversationId: String? = null,
    val isPublic: Boolean = false
) : ContentParams {
    companion object {
        /**
         * The -1 sentinel never equals 1, so isSingleChoice is false.
         */
        private const val UNLIMITED = -1

        @JvmStatic
        fun single(title: String): SelectParticipantsParams {
            return SelectParticipantsParams(title)
        }

        @JvmStatic
        fun group(title: String): SelectParticipantsParams {
            return SelectParticipantsParams(title, 100)
        }

        fun conversationGroup(title: String, conversation: Conversation): SelectParticipantsParams {
            return SelectParticipantsParams(title, UNLIMITED, conversation.id, conversation.isPublic())
        }

        fun conversationSingle(title: String, conversation: Conversation): SelectParticipantsParams {
            // This leaves participantLimit at its default of 1, so isSingleChoice is true.
            return SelectParticipantsParams(title, conversationId = conversation.id, isPublic = conversation.isPublic())
        }
    }
}

val SelectParticipantsParams.isSingleChoice: Boolean
    get() = participantLimit == 1
