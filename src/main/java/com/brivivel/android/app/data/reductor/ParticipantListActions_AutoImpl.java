/*
 * Builds Reductor actions for the participant list. Each carries a fixed type string and an Object
 * array of the call's arguments in parameter order.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.ChatParticipantStatuses;
import com.yheriatovych.reductor.Action;

import java.util.List;

public final class ParticipantListActions_AutoImpl implements ParticipantListActions {
  
  @Override
  public Action block(ChatParticipant participant) {
    return new com.yheriatovych.reductor.Action("PARTICIPANT_LIST_BLOCK", new Object[]{participant});
  }
  
  @Override
  public Action loadMore() {
    return new com.yheriatovych.reductor.Action("PARTICIPANT_LIST_LOAD_MORE", new Object[0]);
  }
  
  @Override
  public Action onListUpdated(List<ChatParticipant> participants, boolean hasNext, String cursor, int total) {
    // Values go in as participants, hasNext, cursor, total, so any reader must index in that
    // order; the boolean and the int are boxed.
    return new com.yheriatovych.reductor.Action("PARTICIPANT_LIST_UPDATED", new Object[]{participants, hasNext, cursor, total});
  }
  
  @Override
  public Action reload(String query, ChatParticipantStatuses statuses) {
    // The query and the statuses travel together in one reload action, at indexes 0 and 1.
    return new com.yheriatovych.reductor.Action("PARTICIPANT_LIST_RELOAD", new Object[]{query, statuses});
  }
  
  @Override
  public Action unblock(ChatParticipant participant) {
    return new com.yheriatovych.reductor.Action("PARTICIPANT_LIST_UNBLOCK", new Object[]{participant});
  }
  
  @Override
  public Action updateStatus(ParticipantListStatus status) {
    return new com.yheriatovych.reductor.Action("PARTICIPANT_LIST_UPDATE_STATUS", new Object[]{status});
  }
  
}
