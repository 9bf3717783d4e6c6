/*
 * Declares one creator method per conversation action, each bound to its string type by the
 * annotation. Requests and their results use separate types, for example CONVERSATION_CREATE and
 * CONVERSATION_CREATED, CONVERSATION_EDIT and CONVERSATION_EDITED, and CONVERSATION_LEAVE and
 * CONVERSATION_LEFT.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.model.chat.ConversationConfig
import com.brivivel.android.app.model.chat.ConversationDescription
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.annotations.ActionCreator

/**
 * The actions on one conversation: requests (create, edit, clear, join, leave, mute, add
 * participants), their results and the error of a failed one.
 */
@ActionCreator
interface ConversationActions {

    /**
     * Carries the conversation being changed along with the participants to add; edit and leave
     * also take that conversation as their first argument.
     */
    @ActionCreator.Action("CONVERSATION_ADD_PARTICIPANTS")
    fun addParticipants(originalConversation: Conversation, participants: List<ChatParticipant>): Action

    @ActionCreator.Action("CONVERSATION_CLEAR")
    fun clear(conversation: Conversation): Action

    @ActionCreator.Action("CONVERSATION_CLEAR_STATUS")
    fun clearStatus(conversation: Conversation): Action

    @ActionCreator.Action("CONVERSATION_CLEARED")
    fun cleared(conversation: Conversation): Action

    @ActionCreator.Action("CONVERSATION_CREATE")
    fun create(config: ConversationConfig): Action

    @ActionCreator.Action("CONVERSATION_CREATED")
    fun created(conversation: Conversation): Action

    @ActionCreator.Action("CONVERSATION_EDIT")
    fun edit(originalConversation: Conversation, description: ConversationDescription): Action

    @ActionCreator.Action("CONVERSATION_EDITED")
    fun edited(conversation: Conversation): Action

    /**
     * Carries the conversation, a ConversationStatus that may be null and a throwable that may not
     * be null.
     */
    @ActionCreator.Action("CONVERSATION_ERROR")
    fun error(errConversation: Conversation, status: ConversationStatus?, ex: Throwable): Action

    @ActionCreator.Action("CONVERSATION_JOIN")
    fun join(conversation: Conversation): Action

    /**
     * myUserId is nullable, so a leave can be built without the user's id.
     */
    @ActionCreator.Action("CONVERSATION_LEAVE")
    fun leave(originalConversation: Conversation, myUserId: String?): Action

    @ActionCreator.Action("CONVERSATION_LEFT")
    fun left(conversation: Conversation): Action

    @ActionCreator.Action("CONVERSATION_SELECT")
    fun select(conversation: Conversation): Action

    @ActionCreator.Action("CONVERSATION_SWITCH_MUTE")
    fun switchMute(conversation: Conversation): Action

    /**
     * Unlike the other requests, update takes only the conversation id instead of a Conversation.
     */
    @ActionCreator.Action("CONVERSATION_UPDATE")
    fun update(id: String): Action

    @ActionCreator.Action("CONVERSATION_UPDATED")
    fun updated(conversation: Conversation): Action
}
