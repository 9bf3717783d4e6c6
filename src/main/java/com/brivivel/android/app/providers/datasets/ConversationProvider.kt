/*
 * Turns conversation commands (create, join, leave, edit, mute, clear, select, participant
 * changes, refresh) into dispatched conversation actions, and exposes the shared conversation
 * state cursor as RxJava and Flow streams. Commands return nothing; their effects show up as new
 * ConversationsState values on the cursor. The per-id stream methods filter that shared stream by
 * the id of the state's conversation. Two commands consult the user profile provider: create is
 * gated on messaging being enabled, and leave passes the current profile id along.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.data.reductor.ConversationActions
import com.brivivel.android.app.data.reductor.ConversationsState
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.chat.ConversationConfig
import com.brivivel.android.app.model.chat.ConversationDescription
import com.brivivel.android.app.utils.asFlow
import com.brivivel.android.app.utils.rx.RxUtils
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import com.yheriatovych.reductor.Actions

class ConversationProvider(
    private val dispatcher: Dispatcher,
    private val conversationCursor: Cursor<ConversationsState>,
    private val userProfileProvider: UserProfileProvider
) {
    /**
     * Both participants and the conversation go into one addParticipants action. Whether each
     * participant is added or invited is not decided here, and an empty list is dispatched as is.
     */
    fun addOrInvite(
        conversation: Conversation,
        participants: List<ChatParticipant>
    ) {
        dispatcher.dispatch(Actions.from(ConversationActions::class.java).addParticipants(conversation, participants))
    }

    /**
     * Only picture is set in the description; the other fields are left at their defaults, so the
     * edit action receives a partial description carrying just the new icon.
     */
    fun changeIcon(conversation: Conversation, iconUrl: String) {
        dispatcher.dispatch(
            Actions.from(ConversationActions::class.java)
                .edit(conversation, ConversationDescription(picture = iconUrl))
        )
    }

    /**
     * Same partial-description pattern as changeIcon, with only title set.
     */
    fun changeTitle(conversation: Conversation, title: String) {
        dispatcher.dispatch(
            Actions.from(ConversationActions::class.java)
                .edit(conversation, ConversationDescription(title = title))
        )
    }

    fun clear(conversation: Conversation) {
        dispatcher.dispatch(Actions.from(ConversationActions::class.java).clear(conversation))
    }

    /**
     * Emits only states whose conversation has this id. States for any other conversation are
     * dropped, not transformed, so a subscriber may see nothing until that conversation becomes
     * the state's conversation.
     */
    fun conversationUpdates(conversationId: String): Observable<ConversationsState> {
        return conversationUpdates().filter { it.conversation.id == conversationId }
    }

    fun conversationUpdatesFlow(conversationId: String): Flow<ConversationsState> {
        return conversationUpdatesFlow().filter { it.conversation.id == conversationId }
    }

    /**
     * When messaging is disabled the request is silently dropped; the caller gets no error or
     * other signal.
     */
    fun create(conversationConfig: ConversationConfig) {
        if (userProfileProvider.isMessagingEnabled()) {
            dispatcher.dispatch(Actions.from(ConversationActions::class.java).create(conversationConfig))
        }
    }

    fun join(conversation: Conversation) {
        dispatcher.dispatch(Actions.from(ConversationActions::class.java).join(conversation))
    }

    /**
     * The profile id is nullable: with no loaded profile, null is passed to the leave action
     * instead of skipping the dispatch.
     */
    fun leave(conversation: Conversation) {
        dispatcher.dispatch(
            Actions.from(ConversationActions::class.java)
                .leave(conversation, userProfileProvider.profile()?.id())
        )
    }

    fun select(conversation: Conversation) {
        dispatcher.dispatch(Actions.from(ConversationActions::class.java).select(conversation))
    }

    fun switchMute(conversation: Conversation) {
        dispatcher.dispatch(Actions.from(ConversationActions::class.java).switchMute(conversation))
    }

    /**
     * Takes only an id, so a conversation can be refreshed without holding its Conversation
     * object.
     */
    fun update(conversationId: String) {
        dispatcher.dispatch(Actions.from(ConversationActions::class.java).update(conversationId))
    }

    fun conversationUpdates(): Observable<ConversationsState> {
        return RxUtils.asObservable(conversationCursor)
    }

    fun conversationUpdatesFlow(): Flow<ConversationsState> {
        return conversationCursor.asFlow()
    }

}
