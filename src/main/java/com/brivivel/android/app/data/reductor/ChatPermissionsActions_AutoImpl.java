/*
 * Builds Actions for the chat permissions flow, each tagged with a type string that
 * ChatPermissionsReducerImpl switches on.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.chat.ConversationCreationPermissions;
import com.yheriatovych.reductor.Action;

@SuppressWarnings("unchecked")
public final class ChatPermissionsActions_AutoImpl implements ChatPermissionsActions {
  @Override
  public Action update() {
    Object[] args = new Object[] {};
    return new Action("CHAT_PERMISSIONS_UPDATE", args);
  }

  @Override
  public Action updated(ConversationCreationPermissions permissions) {
    // The permissions object rides at values[0], where the reducer casts it back.
    Object[] args = new Object[] { permissions };
    return new Action("CHAT_PERMISSIONS_UPDATED", args);
  }
}
