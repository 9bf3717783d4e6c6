/*
 * Wraps one conversation and the current user's profile to produce what list and chat screens
 * show: title, icon, reply previews, the counter color and the permission checks. The current user
 * is resolved once into a participant. The opponent, message ownership and sender labels all come
 * from comparing ids against that participant. The messages list is read by index, and index 0 is
 * treated as the latest. State and permission checks pass straight through to extension functions
 * on the conversation model.
 */
package com.brivivel.android.app.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.brivivel.android.app.R
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.chat.isActive
import com.brivivel.android.app.model.chat.isClosed
import com.brivivel.android.app.model.chat.isConversationEditingAllowed
import com.brivivel.android.app.model.chat.isDirect
import com.brivivel.android.app.model.chat.isJoinRequired
import com.brivivel.android.app.model.chat.isJoined
import com.brivivel.android.app.model.chat.isMessagesRemovingAllowed
import com.brivivel.android.app.model.chat.isParticipantsAddingAllowed
import com.brivivel.android.app.model.chat.isParticipantsBlockingAllowed
import com.brivivel.android.app.model.chat.isPeopleInvitationAllowed
import com.brivivel.android.app.model.chat.isPublic
import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.model.chat.messages.TextMessage
import com.brivivel.android.app.model.profile.Profile
import com.brivivel.android.app.utils.helpers.emojify

class ConversationHelper(val conversation: Conversation, profile: Profile? = null) {

  /**
   * Without a profile, me is a stub participant, and every id comparison below is made against the
   * stub's id.
   */
  val me = profile?.let { ChatParticipant.Producer.from(profile) } ?: ChatParticipant.Producer.stub()

  /**
   * Messaging counts as disabled only when the setting reads "true" in any letter case. A missing
   * profile, a missing setting or any other value leaves messaging enabled.
   */
  private val isMessagingEnabled: Boolean = !(profile?.settings()?.get("disable_messaging")?.toBoolean()
          ?: false)

  fun createdAtEvent() = conversation.event
  /**
   * Direct chats use a resized avatar placeholder for the opponent, and groups use a fixed
   * drawable. The !! throws if that resource cannot be loaded.
   */
  fun getConversationIconPlaceholder(context: Context, size: Int): Drawable =
          if (conversation.isDirect()) {
            AvatarLoader
                    .with(context)
                    .forItem(getOpponent())
                    .resize(size)
                    .placeholder()
          } else {
            context.getDrawable(R.drawable.ic_group_conversation)!!
          }

  /**
   * A blank URL such as "  " becomes null, so callers need only a null check.
   */
  fun getConversationIconUrl(): String? =
          (if (conversation.isDirect()) getOpponent().icon else conversation.description.picture)
                  ?.let { iconUrl ->
                    if (iconUrl.isNotBlank()) {
                      iconUrl
                    } else {
                      null
                    }
                  }

  /**
   * When the conversation is muted, a ratio of 0.2 mixes 80% white with 20% of the darth_vader
   * color, which gives a faded badge. Otherwise the badge uses salmon.
   */
  fun getCounterColor(context: Context) =
          if (isMuted()) ColorUtils.blendARGB(
                  Color.WHITE,
                  ContextCompat.getColor(context, R.color.darth_vader),
                  0.2f).toInt()
          else ContextCompat.getColor(context, R.color.salmon)

  /**
   * The takeIf guard keeps get(0) from throwing on an empty list and yields null instead.
   */
  fun getLastMessage(): Message? = conversation.takeIf { hasMessages() }?.messages?.get(0)

  fun getLastReply(context: Context) = getReply(context, 0)

  /**
   * Returns an empty string when there are no messages.
   */
  fun getLastReplyTime(context: Context): String = getLastMessage()?.let { message ->
    val timeSpan = TimeUtils.getRelativeTimeSpanString(message.createdAt.time,
            context)
    timeSpan
  } ?: ""

  fun getMessages() = conversation.messages

  /**
   * Falls back to a stub when the list is empty or every participant shares my id.
   */
  fun getOpponent() = conversation.participants.firstOrNull { it.id != me.id } ?: ChatParticipant.Producer.stub()

  fun getParticipantsLastSeenId() = conversation.lastSeenMessageId

  fun getParticipantsPreview() = conversation.participants
  fun getParticipantsTotalCount() = conversation.participantsCount
  fun getPurpose(): String = conversation.description.purpose ?: ""
  /**
   * Out-of-range positions and non-text messages give an empty string. Direct chats show the plain
   * text, and groups prefix the sender, for example "Ann: hi".
   */
  fun getReply(context: Context, position: Int): CharSequence {
    if (0 <= position && position < conversation.messages.size) {
      val message = conversation.messages[position]
      if (message is TextMessage) {
        val text = message.content.text.emojify()

        if (isDirectConversation()) {
          return text
        } else {
          val participantName =
                  message
                          .participant
                          .takeIf { it != ChatParticipant.Producer.stub() && it.id != me.id }
                          ?.name

          val fromName = participantName ?: context.getString(R.string.me)

          return SpannableStringBuilder(fromName)
                  .append(": ")
                  .append(text)
        }
      } else {
        return ""
      }
    } else {
      return ""
    }
  }

  fun getTitle(context: Context): CharSequence {
    val title = if (conversation.isDirect()) {
      getOpponent().name
    } else {
      val description = conversation.description
      // A group without a title uses the generic R.string.group label. The chosen title is
      // emojified in both cases.
      description.title ?: context.getString(R.string.group)
    }
    return title.emojify()
  }

  fun isMe(participant: ChatParticipant) = participant.id == me.id
  fun hasMessages() =
          conversation
                  .messages
                  .isNotEmpty()

  fun hasUnreadMessages(): Boolean = unreadMessagesCount() > 0

  fun isConversationActive() = conversation.isActive()
  fun isConversationClosed() = conversation.isClosed()
  fun isConversationEditingAllowed() = isConversationEditingAllowed(conversation)
  fun isDirectConversation() = conversation.isDirect()
  fun isJoinRequired() = conversation.isJoinRequired()
  fun isJoined() = conversation.isJoined()
  fun isMessagesRemovingAllowed() = isMessagesRemovingAllowed(conversation)
  fun isMessagingEnabled() = isMessagingEnabled
  fun isMuted() = conversation.muted
  fun isMyMessage(message: Message) = message.ownerId == me.id

  fun isParticipantsAddingAllowed() = isParticipantsAddingAllowed(conversation)

  fun isParticipantsBlockingAllowed() = isParticipantsBlockingAllowed(conversation)

  fun isPeopleInvitationAllowed() = isPeopleInvitationAllowed(conversation)

  fun isPublicConversation() = conversation.isPublic()

  /**
   * This is the count stored on the conversation, and hasUnreadMessages is true only when it is
   * above zero.
   */
  fun unreadMessagesCount() = conversation.unread
}
