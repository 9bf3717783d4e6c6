/*
 * Runs a chat screen by combining profile, conversation and chat-state flows into a
 * ConversationHelper, rebuilt at most once per second. It also turns each old item list sent
 * through a channel into a diff against a freshly composed list, throttled the same way. A timer
 * calls refresh every five seconds to reload through the providers. Send, resend, edit and delete
 * actions reset both throttle timestamps so the next rebuild and diff run without waiting.
 * attachView must run before onAttach, and onAttach before detachView, because the timer and
 * channel are created in onAttach.
 */
package com.brivivel.android.app.mvp.chat

import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.brivivel.android.app.adapters.chat.ChatItem
import com.brivivel.android.app.adapters.chat.ChatListComposer
import com.brivivel.android.app.adapters.chat.ChatListDiffEvaluator
import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.data.reductor.ChatState
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.model.chat.messages.MessageConstants
import com.brivivel.android.app.model.chat.messages.MessageContent
import com.brivivel.android.app.model.chat.messages.TextMessage
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.ChatProvider
import com.brivivel.android.app.providers.datasets.ConversationProvider
import com.brivivel.android.app.providers.datasets.UserProfileProvider
import com.brivivel.android.app.utils.ConversationHelper
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*

class ChatPresenterImpl(
        private val context: Context,
        private val userProvider: UserProfileProvider,
        private val conversationProvider: ConversationProvider,
        private val chatProvider: ChatProvider
) : BasePresenterKt<ChatPresenter.View>(), ChatPresenter {

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // Time of the last message-list diff; 0 means none yet or reset by updateChatImmediately, so
    // the next throttled diff runs at once.
    private val chatUIUpdateTime = AtomicLong(0)
    // Time of the last conversation rebuild, with the same meaning of 0 as chatUIUpdateTime.
    private val chatUpdateTime = AtomicLong(0)
    // Set just before each onConversationHelperUpdated call, from a value captured before
    // applyTimed overwrote chatUpdateTime.
    private var rebuildStartedFromZero = false
    // Created in onAttach and cancelled in detachView; detachView throws if onAttach never ran.
    private lateinit var chatUpdater: Timer
    private lateinit var chatUpdatesChannel: Channel<List<ChatItem>>

    // Empty string while no helper is set.
    private fun conversationId() = conversationHelper?.conversation?.id.orEmpty()
    private var conversationHelper: ConversationHelper? = null

    // Runs action no sooner than one second after lastUpdateTime. Example: last update at 10000 ms
    // and now 10400 gives a 600 ms wait; a timestamp of 0 gives a negative delay, so it runs at
    // once. Inside mapLatest, a newer upstream value cancels a pending wait, so only the latest
    // value in a window gets through.
    private suspend inline fun <T> applyTimed(lastUpdateTime: AtomicLong, action: () -> T): T {
        // time remaining till can be updated again
        val targetDelay = lastUpdateTime.get() + 1000 - System.currentTimeMillis()

        // wait out the remaining time before updating
        if (targetDelay > 0) {
            delay(targetDelay)
        }

        val result = action()
        // Stamped after the action, so the one-second window counts from completion.
        lastUpdateTime.set(System.currentTimeMillis())
        return result
    }

    // Copies the conversation with the chat state's messages, because the conversation flow drops
    // its own messages.
    private fun Conversation.withMessages(state: ChatState): Conversation {
        val messages = state.messages
        // The state's unread count is used only when there are no new messages and a read position
        // is known. Otherwise the conversation keeps its own unread count.
        return if (!state.hasNew && state.viewState.currentReadId != null) {
            copy(messages = messages, unread = state.viewState.unreadMessagesCount)
        } else {
            copy(messages = messages)
        }
    }

    // 100 after attachView, or -1 when joining is required; the first refresh consumes it and
    // stores 40 for later reloads.
    private val unreadMessagesLimit = AtomicInteger(-1)
    // -1 until the first composed chat records its new-messages position; findScrollPosition hands
    // it out once and leaves 0.
    private val scrollPosition = AtomicInteger(-1)
    // Written by updateMessageList and read by createChat when composing.
    private var showEventLabel = false

    // A conversation that must be joined always gets -1; otherwise the previous limit is kept.
    private fun getUnreadLimit(conversationHelper: ConversationHelper, previousLimit: Int): Int = if (conversationHelper.isJoinRequired()) -1 else previousLimit

    override fun attachView(view: ChatPresenter.View, conversation: Conversation) {
        // The helper is stored before super.attachView so conversationId and later callbacks can
        // use it.
        val conversationHelper = ConversationHelper(conversation, userProvider.profile())
        chatProvider.restore(conversationHelper.conversation.id)
        chatProvider.activate(conversationHelper.conversation.id)
        unreadMessagesLimit.set(getUnreadLimit(conversationHelper, 100))
        this.conversationHelper = conversationHelper
        super.attachView(view)
    }

    override fun detachView() {
        chatProvider.deactivate()
        conversationProvider.update(conversationId())
        chatUpdater.cancel()
        chatUpdatesChannel.cancel()
        super.detachView()
    }

    override fun clearViewState() {
        chatProvider.clearViewState()
    }

    override fun onAttach() {
        // Clears this conversation's notification, tagged with its id.
        notificationManager.cancel(conversationId(), 99)
        
        view?.let { view ->
            conversationHelper?.let {helper ->
                view.onConversationUpdated(helper)
            }
        }

        val userUpdates = userProvider.profileUpdatesFlow()
                .map { it.profile() }

        val conversationChange = conversationProvider.conversationUpdatesFlow(conversationId())
                .map {
                    // discard messages here
                    // they will be updated from chat flow
                    it.conversation
                }
                .distinctUntilChanged()

        val chatChanges = chatProvider.conversationChatUpdatesFlow(conversationId())

        // Skips states that are reloading or loading, and states whose message list equals the
        // previous one.
        val chatStateChanges = chatChanges.filter { !isUpdating(it) }.distinctUntilChanged(MessagesChangeComparator)

        launchWithView(
                combine(userUpdates, conversationChange, chatStateChanges) { profile, conversation, chatState -> Triple(profile, conversation, chatState) }
                        .mapLatest {
                            // Read before applyTimed resets the timestamp, to tell whether this
                            // rebuild came after a reset.
                            val startedFromZero = chatUpdateTime.get() == 0L
                            (applyTimed(chatUpdateTime) { ConversationHelper(it.second.withMessages(it.third), it.first) }) to startedFromZero
                        }
        ) { (helper, startedFromZero) ->
            rebuildStartedFromZero = startedFromZero
            onConversationHelperUpdated(helper)
        }

        // While loading new or old messages, the list is invalidated on every chat change so the
        // loaders can appear.
        launchWithView(
            chatChanges
                .filter { it.viewState.loadingNew || it.viewState.loadingOld },
            InvalidateMessageListHandler
        )

        // Lists from updateMessageList arrive here; each is diffed against the chat composed from
        // the provider's current state.
        val updates = Channel<List<ChatItem>>()
        launchWithView(
            updates.receiveAsFlow()
                .mapLatest { applyTimed(chatUIUpdateTime) { diffWith(it, createChat()) } }
        ) { onMessageDiffReceived(it) }
        chatUpdatesChannel = updates

        // First run is immediate, then every 5000 ms, on the Timer's own thread rather than a
        // coroutine.
        chatUpdater = Timer().also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    refresh()
                }
            }, 0, 5000)
        }
    }

    override fun updateMessageList(oldMessages: List<ChatItem>, showEvent: Boolean) {
        this.showEventLabel = showEvent
        chatUpdatesChannel.safeOffer(oldMessages)
    }

    // A null helper compares unequal to false, so nothing is marked read before attachView.
    override fun readMessage(message: Message) {
        if (conversationHelper?.isJoinRequired() == false) {
            chatProvider.markRead(message)
            notificationManager.cancel(conversationId(), 99)
        }
    }

    override fun loadNewMessages() {
        chatProvider.loadNewMessages()
    }

    override fun loadPreviousMessages() {
        chatProvider.loadPreviousMessages()
    }

    override fun sendMessage(text: String, attachedMessage: TextMessage?) {
        conversationHelper?.let { conversrsationHelper ->
            Logbook.logChatSendMessage(conversationType(conversrsationHelper))
            val attachments = if (attachedMessage == null) emptyList() else listOf(attachedMessage)
            val content = MessageContent(text, attachments)
            chatProvider.sendMessageTo(conversationId(), content)
            // Resets both throttles so the sent message shows without the one-second wait.
            updateChatImmediately()
        }
    }

    override fun resendMessage(message: TextMessage) {
        Logbook.logChatRetrySendMessage()
        chatProvider.sendMessage(message)
        updateChatImmediately()
    }

    override fun editMessage(message: TextMessage, editedText: String) {
        Logbook.logChatEditMessage()
        chatProvider.editMessage(message, editedText)
        updateChatImmediately()
    }

    override fun removeMessage(message: TextMessage) {
        Logbook.logChatDeleteMessage()
        chatProvider.removeMessage(message)
        updateChatImmediately()
    }

    override fun refresh() {
        conversationHelper?.let { helper ->
            val hiddenEvents = if (helper.isParticipantsBlockingAllowed()) {
                MessageConstants.forAdmins()
            } else {
                MessageConstants.forParticipants()
            }

            // Example: the first refresh after attaching gets 100 and stores 40; every later
            // refresh gets 40, and -1 whenever joining is required.
            val limit = unreadMessagesLimit.getAndSet(40).let { getUnreadLimit(helper, it) }
            chatProvider.reload(unreadMessagesLimit = limit, messageTypes = hiddenEvents)

            conversationProvider.update(conversationId())
        }
    }

    override fun switchMute() {
        conversationHelper?.let { helper ->
            val type = conversationType(helper)
            if (helper.isMuted()) Logbook.logChatUnmute(type) else Logbook.logChatMute(type)
            conversationProvider.switchMute(helper.conversation)
        }
    }

    override fun joinConversation() {
        conversationHelper?.let { helper ->
            conversationProvider.join(helper.conversation)
        }
    }

    override fun leaveConversation() {
        conversationHelper?.let { helper ->
            Logbook.logChatLeaveConversation()
            conversationProvider.leave(helper.conversation)
        }
    }

    override fun copyMessage(message: TextMessage) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Copied Message", message.content.text))
    }


    // Analytics label; any type other than private or public counts as direct.
    private fun conversationType(helper: ConversationHelper): String {
        return when(helper.conversation.type) {
            "private" -> "private_group_conversation"
            "public" -> "public_group_conversation"
            else -> "direct_conversation"
        }
    }

    // Builds the list from the provider's current state; with no helper it returns an empty list.
    private fun createChat(): List<ChatItem> {
        return conversationHelper?.let { helper ->
            val composer = ChatListComposer(helper, context)

            val state = chatProvider.getChatState(conversationId())
            val viewState = state.viewState

            composer.setNewMessagesSeparatorAfterId(viewState.newMessagesAfterId)
            // The event label needs messages, no older pages left, and the flag from
            // updateMessageList.
            composer.setShowEvent(state.messages.isNotEmpty() && !state.hasOld && showEventLabel)
            // The end loader is suppressed while the event label is shown.
            composer.setLoaderOnEnd(!composer.showEvent && viewState.loadingOld)
            composer.setLoaderOnStart(viewState.loadingNew)

            val chat = composer.compose()
            // Records the new-messages position only once, on the first compose after
            // construction.
            if (scrollPosition.get() == -1) {
                scrollPosition.set(composer.newMessagesPosition)
            }
            chat
        } ?: emptyList()
    }

    private fun diffWith(oldChat: List<ChatItem>, newChat: List<ChatItem>): ChatListDiffEvaluator {
        val evaluator = ChatListDiffEvaluator(oldChat, newChat)
        evaluator.calculate()
        return evaluator
    }

    private fun findScrollPosition(): Int {
        // Example: stored 12 returns 12 and leaves 0, so later calls return 0; stored -1 returns 0
        // and stays -1.
        return (if (scrollPosition.get() == -1) null else scrollPosition)
                ?.getAndSet(0) ?: 0
    }

    private fun onMessageDiffReceived(diff: ChatListDiffEvaluator) {
        view?.let { view ->
            if (diff.oldItems.isEmpty()) {
                view.onShowProgress(false)
            }
            view.onMessageListUpdated(diff)
            view.onMessageListScrollTo(findScrollPosition())
        }
    }

    private fun onConversationHelperUpdated(updatedHelper: ConversationHelper) {
        // Join-required and joined conversations both refresh the view; any other state is
        // reported as left.
        view?.let { view ->
            if (updatedHelper.isJoinRequired()) {
                view.onConversationUpdated(updatedHelper)
                view.onInvalidateMessageList()
            } else if (updatedHelper.isJoined()) {
                view.onConversationUpdated(updatedHelper)
                view.onInvalidateMessageList()
                // A chatUpdateTime of 0 before this rebuild means no throttled rebuild had finished yet, or
                // updateChatImmediately just reset it. In either case, an empty joined
                // conversation opens the keyboard.
                if (rebuildStartedFromZero && !updatedHelper.hasMessages()) {
                    view.onShowKeyboard()
                }
            } else {
                view.onConversationLeft()
            }

            // Stored in every case, including when the conversation was left.
            conversationHelper = updatedHelper
        }
    }

    // A state counts as in progress while reloading or loading either direction.
    internal fun isUpdating(state: ChatState): Boolean {
        return with(state.viewState) {
            reloading || loadingNew || loadingOld
        }
    }

    // Zero timestamps make the next applyTimed calls skip their wait.
    private fun updateChatImmediately() {
        chatUpdateTime.set(0)
        chatUIUpdateTime.set(0)
    }
}
