/*
 * Turns conversation actions into new ConversationsState values, with one method for each step of
 * a conversation operation. Start methods such as join, create, clear, edit, switchMute and leave
 * set only an in-progress status. The matching finish methods, or error, pass that status along
 * with the outcome. Except for select, each method ignores the incoming state and rebuilds it from
 * the conversation it receives.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.chat.ConversationConfig
import com.brivivel.android.app.model.chat.ConversationDescription
import com.yheriatovych.reductor.Reducer

abstract class ConversationReducer: Reducer<ConversationsState> {

    /**
     * Gives Java callers static access to the concrete reducer and to the starting state.
     */
    companion object {
        @JvmStatic
        fun create(): ConversationReducer = ConversationReducerImpl()

        @JvmStatic
        fun initialState() = ConversationsState()
    }

    /**
     * Can be applied to any conversation, make sure its id is aligned with current one.
     */
    fun select(state: ConversationsState, conversation: Conversation): ConversationsState {
        // Selecting the conversation already shown returns the same state, so an in-flight status
        // such as UPDATING survives. A different id resets the state to that conversation with
        // default statuses.
        return if (conversation.id != state.conversation.id) {
            ConversationsState(conversation)
        } else {
            state
        }
    }

    fun join(state: ConversationsState, conversation: Conversation): ConversationsState {
        return ConversationsState(conversation, currentStatus = ConversationStatus.UPDATING)
    }

    fun updated(state: ConversationsState, conversation: Conversation): ConversationsState {
        return ConversationsState(conversation, ConversationStatus.UPDATING, ConversationStatus.UPDATED)
    }

    fun error(state: ConversationsState, conversation: Conversation, currentStatus: ConversationStatus, error: Throwable): ConversationsState {
        return ConversationsState(conversation, currentStatus, ConversationStatus.ERROR)
    }

    fun create(state: ConversationsState, config: ConversationConfig): ConversationsState {
        // The config is not read here. The state holds an empty conversation until created
        // supplies the real one.
        return ConversationsState(Conversation.empty(), currentStatus = ConversationStatus.CREATING)
    }

    fun created(state: ConversationsState, conversation: Conversation): ConversationsState {
        return ConversationsState(conversation, ConversationStatus.CREATING, ConversationStatus.CREATED)
    }

    fun clear(state: ConversationsState, conversation: Conversation): ConversationsState {
        // Participants are emptied at once, before the clear completes. Cleared empties them again
        // on whatever conversation the finish action carries.
        return ConversationsState(conversation.copy(participants = emptyList()), currentStatus = ConversationStatus.CLEARING)
    }

    fun clearStatus(state: ConversationsState, conversation: Conversation): ConversationsState {
        return ConversationsState(conversation)
    }

    fun cleared(state: ConversationsState, conversation: Conversation): ConversationsState {
        return ConversationsState(conversation.copy(participants = emptyList()), ConversationStatus.CLEARING, ConversationStatus.CLEARED)
    }

    fun edit(state: ConversationsState, conversation: Conversation, description: ConversationDescription): ConversationsState {
        return ConversationsState(conversation.copy(description = description), currentStatus = ConversationStatus.EDITING)
    }

    fun switchMute(state: ConversationsState, conversation: Conversation): ConversationsState {
        // The flag is flipped from the given conversation, not the stored one. For example, muted
        // true becomes false and the status becomes UPDATING, the same status join sets.
        val mute = !conversation.muted
        return ConversationsState(conversation.copy(muted = mute), currentStatus = ConversationStatus.UPDATING)
    }

    fun leave(state: ConversationsState, conversation: Conversation, myParticipantId: String?): ConversationsState {
        return ConversationsState(conversation, currentStatus = ConversationStatus.LEAVING)
    }

    fun left(state: ConversationsState, conversation: Conversation): ConversationsState {
        return ConversationsState(conversation, ConversationStatus.LEAVING, ConversationStatus.LEFT)
    }

    fun edited(state: ConversationsState, conversation: Conversation): ConversationsState {
        return ConversationsState(conversation, ConversationStatus.EDITING, ConversationStatus.EDITED)
    }

}
