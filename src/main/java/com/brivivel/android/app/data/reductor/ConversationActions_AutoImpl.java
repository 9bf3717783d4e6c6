/*
 * Turns conversation operations into Action objects by pairing a fixed type string with the
 * method's arguments, stored in an Object array in parameter order. Type strings come in present
 * and past forms, such as CONVERSATION_CREATE and CONVERSATION_CREATED, and anything that matches
 * on them must use these exact strings and read values by the same positions.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationConfig;
import com.brivivel.android.app.model.chat.ConversationDescription;
import com.yheriatovych.reductor.Action;

import java.util.List;

/**
 * Every method allocates a fresh args array and Action, so returned Actions share no array.
 */
@SuppressWarnings("unchecked")
public final class ConversationActions_AutoImpl implements ConversationActions {
  @Override
  public Action addParticipants(Conversation originalConversation,
      List<ChatParticipant> participants) {
    // originalConversation goes to values[0] and participants to values[1]; handlers must read
    // them in that order.
    Object[] args = new Object[] { originalConversation, participants };
    return new Action("CONVERSATION_ADD_PARTICIPANTS", args);
  }

  @Override
  public Action clear(Conversation conversation) {
    // clear, clearStatus and most other single-argument actions put the Conversation alone at
    // values[0].
    Object[] args = new Object[] { conversation };
    return new Action("CONVERSATION_CLEAR", args);
  }

  @Override
  public Action clearStatus(Conversation conversation) {
    Object[] args = new Object[] { conversation };
    return new Action("CONVERSATION_CLEAR_STATUS", args);
  }

  @Override
  public Action cleared(Conversation conversation) {
    Object[] args = new Object[] { conversation };
    return new Action("CONVERSATION_CLEARED", args);
  }

  @Override
  public Action create(ConversationConfig config) {
    // Carries the ConversationConfig, not a Conversation, at values[0].
    Object[] args = new Object[] { config };
    return new Action("CONVERSATION_CREATE", args);
  }

  @Override
  public Action created(Conversation conversation) {
    Object[] args = new Object[] { conversation };
    return new Action("CONVERSATION_CREATED", args);
  }

  @Override
  public Action edit(Conversation originalConversation, ConversationDescription description) {
    // Two values: the conversation at index 0 and its ConversationDescription at index 1.
    Object[] args = new Object[] { originalConversation, description };
    return new Action("CONVERSATION_EDIT", args);
  }

  @Override
  public Action edited(Conversation conversation) {
    Object[] args = new Object[] { conversation };
    return new Action("CONVERSATION_EDITED", args);
  }

  @Override
  public Action error(Conversation errConversation, ConversationStatus status, Throwable ex) {
    // Three values in order: errConversation, the ConversationStatus and the Throwable, so
    // handlers read the exception at values[2].
    Object[] args = new Object[] { errConversation, status, ex };
    return new Action("CONVERSATION_ERROR", args);
  }

  @Override
  public Action join(Conversation conversation) {
    Object[] args = new Object[] { conversation };
    return new Action("CONVERSATION_JOIN", args);
  }

  @Override
  public Action leave(Conversation originalConversation, String myUserId) {
    // The user id string sits at values[1], after the conversation.
    Object[] args = new Object[] { originalConversation, myUserId };
    return new Action("CONVERSATION_LEAVE", args);
  }

  @Override
  public Action left(Conversation conversation) {
    Object[] args = new Object[] { conversation };
    return new Action("CONVERSATION_LEFT", args);
  }

  @Override
  public Action select(Conversation conversation) {
    Object[] args = new Object[] { conversation };
    return new Action("CONVERSATION_SELECT", args);
  }

  @Override
  public Action switchMute(Conversation conversation) {
    Object[] args = new Object[] { conversation };
    return new Action("CONVERSATION_SWITCH_MUTE", args);
  }

  @Override
  public Action update(String id) {
    // Unlike most actions here, update carries only an id string rather than a Conversation.
    Object[] args = new Object[] { id };
    return new Action("CONVERSATION_UPDATE", args);
  }

  @Override
  public Action updated(Conversation conversation) {
    Object[] args = new Object[] { conversation };
    return new Action("CONVERSATION_UPDATED", args);
  }
}
