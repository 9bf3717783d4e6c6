/*
 * Turns chat push payloads into ready-built notifications, which are returned to the caller and
 * not posted. process parses the map into a ChatPush. An unparsable payload is Skipped, and one
 * rejected by isIgnored is Ignored. Otherwise the conversation is refreshed through
 * conversationProvider, the code waits for its first UPDATED state, and it builds a notification
 * whose text depends on the push kind. A Message gets a messaging style with the unseen text
 * messages. An Add gets a bold-titled "added you" sentence, and an Invite gets an invite sentence.
 * Conversation icons and sender avatars are fetched synchronously with Picasso and fall back to
 * placeholder bitmaps.
 */
package com.brivivel.android.app.gcm

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat

import com.brivivel.android.app.R
import com.brivivel.android.app.activities.ModalEventActivity
import com.brivivel.android.app.dagger.annotations.ForApplication
import com.brivivel.android.app.data.reductor.ConversationStatus
import com.brivivel.android.app.fragments.chat.ChannelFragment
import com.brivivel.android.app.fragments.chat.ConversationFragment
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.chat.isJoined
import com.brivivel.android.app.model.chat.isPublic
import com.brivivel.android.app.model.chat.messages.TextMessage
import com.brivivel.android.app.providers.datasets.ChannelListProvider
import com.brivivel.android.app.providers.datasets.ChatProvider
import com.brivivel.android.app.providers.datasets.ConversationListProvider
import com.brivivel.android.app.providers.datasets.ConversationProvider
import com.brivivel.android.app.providers.datasets.UserProfileProvider
import com.brivivel.android.app.transformation.CropSquareTransformation
import com.brivivel.android.app.transformation.RoundedTransformation
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat
import com.brivivel.android.app.ui.navigation.params.ConversationParams
import com.brivivel.android.app.utils.AvatarLoader
import com.brivivel.android.app.utils.ConversationHelper
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe
import com.brivivel.android.app.utils.notifications.NotificationsHelper

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

import timber.log.Timber

import java.io.IOException

class ChatMessageHandler(
  override val context: Context,
  @ForApplication override val appPreferences: SharedPreferences,
  private val userProfileProvider: UserProfileProvider,
  private val conversationListProvider: ConversationListProvider,
  private val channelListProvider: ChannelListProvider,
  private val conversationProvider: ConversationProvider,
  private val chatProvider: ChatProvider
) : PushMessageHandler {

  /**
   * Large-icon width in pixels, used as the square size of both the conversation icon and every
   * sender avatar.
   */
  private val notificationIconSize = context.resources.getDimensionPixelOffset(android.R.dimen.notification_large_icon_width)

  /**
   * A null from ChatPush.create becomes Skipped; isIgnored decides Ignored before any conversation
   * refresh is started.
   */
  override suspend fun process(pushData: Map<String, String>): PushProcessingResult {
    return ChatPush.create(pushData)?.let { push ->
      if (isIgnored(push)) {
        PushProcessingResult.Ignored
      } else {
        process(push)
      }
    } ?: PushProcessingResult.Skipped
  }

  /**
   * While messaging is disabled, or while the push's conversation is the active chat, every push
   * is ignored. Otherwise a Message is dropped when either the conversation list or the channel
   * list shows it as not newer than the conversation's first known message. An Invite is dropped
   * when the user has already joined in either list, and an Add is never dropped.
   */
  private fun isIgnored(chatPush: ChatPush): Boolean {
    val isMessagingEnabled = userProfileProvider.isMessagingEnabled()
    return if (isMessagingEnabled && !chatProvider.isActive(chatPush.conversationId)) {
      when (chatPush) {
        is ChatPush.Message -> {
          isOldMessage(conversationListProvider.state.conversations, chatPush.conversationId, chatPush.messageId) ||
              isOldMessage(channelListProvider.state.conversations, chatPush.conversationId, chatPush.messageId)
        }
        is ChatPush.Add -> false
        is ChatPush.Invite -> {
          isJoined(conversationListProvider.state.conversations, chatPush.conversationId) ||
              isJoined(channelListProvider.state.conversations, chatPush.conversationId)
        }
      }
    } else {
      true
    }
  }

  /**
   * Starts a refresh, then suspends on the updates flow until a state with status UPDATED arrives;
   * firstOrNull stops collecting after that one is turned into a notification. Exceptions from the
   * flow or from building the notification are caught and emitted as Failed. A flow that completes
   * without any UPDATED state yields Failed with "Conversation not found".
   */
  private suspend fun process(chatPush: ChatPush): PushProcessingResult {
    conversationProvider.update(chatPush.conversationId)
    return conversationProvider.conversationUpdatesFlow(chatPush.conversationId)
        .filter { it.currentStatus == ConversationStatus.UPDATED }
        .map { process(it.conversation, chatPush) }
        .catch { emit(PushProcessingResult.Failed(it)) }
        .firstOrNull() ?: PushProcessingResult.Failed(IllegalStateException("Conversation not found"))
  }

  /**
   * A conversation id that is not in the list counts as not old, so this check never drops a push
   * for a conversation the list does not hold.
   */
  private fun isOldMessage(
    conversations: List<Conversation>,
    conversationId: String,
    messageId: String
  ): Boolean {
    return conversations
        .firstOrNull { it.id == conversationId }
        ?.let { isOldMessage(it, messageId) } ?: false
  }

  // A message is old when the first known message id is not lower than the pushed one
  private fun isOldMessage(conversation: Conversation, messageId: String): Boolean {
    // Worked example: first known id "120" and pushed "119" have equal lengths, and "120" >=
    // "119", so the push is old and ignored. A pushed "1000" is longer, the length comparison is
    // negative, and the push goes through.
    val messages = conversation.messages
    // Message ids are compared numerically: a shorter id is lower, and ids of equal length compare
    // by character, so "9" sorts before "10". An empty first id, or no messages at all, never
    // counts as old.
    return !messages.isEmpty() && messages[0].id.takeIf { it.isNotEmpty() }
        ?.let {
          (if (it.length != messageId.length) it.length.compareTo(messageId.length) else it.compareTo(messageId)) >= 0
        } ?: false
  }

  /**
   * Same lookup as isOldMessage: a conversation absent from the list counts as not joined, so its
   * invite is not ignored.
   */
  private fun isJoined(conversations: List<Conversation>, conversationId: String): Boolean {
    return conversations
        .firstOrNull { it.id == conversationId }
        ?.let { it.isJoined } ?: false
  }

  /**
   * The placeholder is built at the same notificationIconSize, so the fallback matches the size of
   * a loaded image.
   */
  private fun createConversationIcon(conversationHelper: ConversationHelper): Bitmap {
    return createIcon(
        conversationHelper.getConversationIconUrl(),
        conversationHelper.getConversationIconPlaceholder(context, notificationIconSize),
        notificationIconSize
    )
  }

  /**
   * Opens the conversation inside ModalEventActivity for its event, as a channel screen when the
   * conversation is public and as a chat screen otherwise. The conversation id's hash is used as
   * the request code, so each conversation gets its own PendingIntent. FLAG_UPDATE_CURRENT
   * refreshes that PendingIntent's extras on every new push.
   */
  private fun createConversationIntent(conversation: Conversation): PendingIntent {
    val params = ConversationParams(conversation)
    val view = if (conversation.isPublic) ChannelFragment::class.java else ConversationFragment::class.java
    val contentView = ContentSwitcherCompat.asFragment(params, view)
    val appId = context.getString(R.string.builder_app_id)
    val intent = ModalEventActivity.intent(context, appId, conversation.event.id, contentView)
    return PendingIntent.getActivity(
        context,
        conversation.id.hashCode(),
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  /**
   * Bolds the conversation title and substitutes it for the {title} placeholder in the channel or
   * chat template. TextUtils.replace keeps the bold span, which plain string formatting would
   * drop.
   */
  private fun createAddMessage(conversationHelper: ConversationHelper): CharSequence {
    val title = SpannableStringBuilder(conversationHelper.getTitle(context))
    title.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    val template =
        if (conversationHelper.isPublicConversation()) R.string.s_added_you_to_channel else R.string.s_added_you_to_chat
    return TextUtils.replace(context.getString(template), arrayOf("{title}"), arrayOf(title))
  }

  /**
   * Sets the title, tap intent, icons, defaults and priority shared by all three push kinds, then
   * fills in the text and expanded style per kind. A Message shows the last reply as its short
   * text. An Add or an Invite repeats its single sentence as big text, so the sentence is not cut
   * off when the notification is expanded.
   */
  private fun process(conversation: Conversation, chatPush: ChatPush): PushProcessingResult {
    val conversationHelper = ConversationHelper(conversation, userProfileProvider.profile())
    val title = conversationHelper.getTitle(context).let { Utils.textSpan(it, it.toString(), StyleSpan(Typeface.BOLD)) }
    val builder = createDefaultNotification("channel_chat")
    builder.setContentTitle(title)
    builder.setContentIntent(createConversationIntent(conversationHelper.conversation))
    builder.setSmallIcon(R.drawable.ic_statusbar_notification)
    builder.setLargeIcon(createConversationIcon(conversationHelper))
    builder.setDefaults(Notification.DEFAULT_ALL)
    builder.setPriority(Notification.PRIORITY_HIGH)
    when (chatPush) {
      is ChatPush.Message -> {
        builder.setContentText(conversationHelper.getLastReply(context))
        builder.setStyle(createMessagingStyle(conversationHelper))
      }
      is ChatPush.Add -> {
        val message = createAddMessage(conversationHelper)
        builder.setContentText(message)
        builder.setStyle(createBigTextStyle(message))
      }
      is ChatPush.Invite -> {
        val message = createInviteMessage(conversationHelper, chatPush.senderName)
        builder.setContentText(message)
        builder.setStyle(createBigTextStyle(message))
      }
    }
    val notification = builder.build()
    // The built notification is handed back unposted, along with the conversation id, for the
    // caller to display.
    return PushProcessingResult.Processed(99, conversation.id, notification)
  }

  private fun createBigTextStyle(contentText: CharSequence): NotificationCompat.BigTextStyle {
    return NotificationCompat.BigTextStyle().bigText(contentText)
  }

  private fun createInviteMessage(conversationHelper: ConversationHelper, personName: String): CharSequence {
    return NotificationsHelper.createChatInviteMessage(context, conversationHelper.getTitle(context), personName)
  }

  private fun createNotification(
    conversationHelper: ConversationHelper,
    onCustomizeNotification: NotificationCompat.Builder.() -> NotificationCompat.Builder
  ): Notification {
    val title = conversationHelper.getTitle(context).let { Utils.textSpan(it, it.toString(), StyleSpan(Typeface.BOLD)) }
    return createDefaultNotification("channel_chat")
        .setContentTitle(title)
        .setContentIntent(createConversationIntent(conversationHelper.conversation))
        .setSmallIcon(R.drawable.ic_statusbar_notification)
        .setLargeIcon(createConversationIcon(conversationHelper))
        .setDefaults(Notification.DEFAULT_ALL)
        .setPriority(Notification.PRIORITY_HIGH)
        .onCustomizeNotification()
        .build()
  }

  /**
   * The user is the style's own person, and group mode is on for every conversation that is not
   * direct. The people map builds each sender's Person, including the avatar load, only once per
   * owner id, so many messages from one sender cost a single icon fetch.
   */
  private fun createMessagingStyle(
    conversationHelper: ConversationHelper
  ): NotificationCompat.MessagingStyle {
    val messagingStyle = NotificationCompat.MessagingStyle(conversationHelper.me.toPerson())
    val people = HashMap<String, Person>()
    messagingStyle.conversationTitle = conversationHelper.getTitle(context)
    messagingStyle.isGroupConversation = !conversationHelper.isDirectConversation()
    // Skip the leading seen messages, keep everything from the first unseen one on
    conversationHelper
        .getMessages().asReversed()
        .dropWhile { message -> message.seen }
        .filterIsInstance<TextMessage>()
        .forEach { message ->
          val person = people.getOrPut(message.ownerId) { message.participant.toPerson() }
          // Only TextMessage entries are added, each stamped with its creation time in
          // milliseconds; other message kinds after the first unseen one are left out.
          messagingStyle.addMessage(message.content.text, message.createdAt.time, person)
        }
    return messagingStyle
  }

  /**
   * Picasso's get() blocks while it fetches, so this runs off the main thread. The image is
   * cropped square, rounded with size / 2 as the first argument (64 for a 128-pixel icon), and
   * scaled to size by size. An IOException or a null bitmap falls back to the placeholder drawable
   * rendered to a bitmap.
   */
  private fun createIcon(iconUrl: String?, placeHolder: Drawable, size: Int): Bitmap {
    var bitmap: Bitmap? = null
    try {
      bitmap = PicassoProvider.get()
          .loadSafe(iconUrl)
          .transform(CropSquareTransformation())
          .transform(RoundedTransformation(size / 2, 0))
          .resize(size, size)
          .get()
    } catch (e: IOException) {
      Timber.w(e, "Unable to load icon: " + iconUrl)
    }
    if (bitmap == null) {
      bitmap = Utils.drawableToBitmap(placeHolder)
    }
    return bitmap
  }

  /**
   * An empty icon string becomes null, so it takes the same path as a missing icon. The
   * placeholder avatar is generated for this participant at notification size.
   */
  private fun ChatParticipant.toPerson(): Person {
    val icon = icon.takeIf { it != "" }
    val placeholder = AvatarLoader.with(context).forItem(this)
        .resize(notificationIconSize)
        .placeholder()
    val image = createIcon(icon, placeholder, notificationIconSize)
    return Person.Builder()
        .setIcon(IconCompat.createWithBitmap(image))
        .setName(name)
        .build()
  }
}
