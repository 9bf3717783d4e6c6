/*
 * Routes each channel-list action to the matching reducer method by its type string, unpacking the
 * action's values by position and casting them to the parameter types that
 * ChannelListActions_AutoImpl packed.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

import java.util.List;

//CHECKSTYLE:OFF
// Missing a default

public class ChannelListReducerImpl extends ChannelListReducer {

  @Override
  public ChannelListState reduce(ChannelListState state, Action action) {
    // A null incoming state is replaced by initialState before dispatching.
    if(state == null) {
      state = initialState();
    }
    final Object[] argArray = action.values;
    switch (action.type) {
      case "CHANNEL_LIST_LOAD_MORE": {
        return loadMore(state);
      }
      case "CHANNEL_LIST_RELOAD": {
        return reload(state);
      }
      case "CHANNEL_LIST_UNREAD_COUNT_UPDATED": {
        return onUnreadCountUpdated(state, (Integer) argArray[0]);
      }
      case "CHANNEL_LIST_UPDATE_STATUS": {
        return updateStatus(state, (ChannelListStatus) argArray[0]);
      }
      case "CHANNEL_LIST_UPDATED": {
        // Unchecked casts: a value packed in a different order fails here with a
        // ClassCastException.
        return onListUpdated(state, (List<Conversation>) argArray[0], (Boolean) argArray[1], (String) argArray[2]);
      }
      case "META_ACTION_CLEAR": {
        // The clear action is expected to carry a Persister as its first value.
        return clear(state, (Persister) argArray[0]);
      }
    }
    // Any type not listed leaves the state untouched, so the same instance is returned.
    return state;
  }
}

// CHECKSTYLE:ON
