/*
 * Implements reduce by switching on the action's type string and passing the cast values to the
 * NotificationsReducer helpers, each of which returns a new State.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.persistance.Persister;
import com.github.andrewoma.dexx.collection.List;
import com.yheriatovych.reductor.Action;

public class NotificationsReducerImpl extends Notifications.NotificationsReducer {
  
  @Override
  public Notifications.State reduce(Notifications.State state, Action action) {
    // A null incoming state is replaced by initial() before any case runs.
    if (state == null) {
      state = initial();
    }
    switch (action.type) {

  	case "META_ACTION_REHYDRATE":
  		// The rehydrate action carries the Persister at index 0; any other type there fails the
  		// cast.
  		return rehydrate(state, (Persister) action.values[0]);

    case "NOTIFICATIONS_LOAD_MORE":
      return load(state);
  
    case "NOTIFICATIONS_RELOAD":
      return reload(state);
  
    case "NOTIFICATIONS_CLEAR_STATE":
      return clearStat(state);
  
    case "NOTIFICATIONS_LOADED":
      // Values are read by index in the order loaded() packs them. The Boolean is unboxed, so a
      // null at index 2 throws.
      return loaded(state, (List<Notification>) action.values[0], (String) action.values[1], (Boolean) action.values[2]);
  
    case "NOTIFICATIONS_LOAD_ERROR":
      return loadError(state, (Throwable) action.values[0]);
  
    case "NOTIFICATION_READ_MARK":
      return saveReadMark(state, (String) action.values[0]);
  
    case "NOTIFICATION_UNREAD_LOADED":
      return updateUnread(state, (Integer) action.values[0]);
    }
    // Types without a case, such as NOTIFICATION_UNREAD_UPDATE, leave the state unchanged.
    return state;
  }
}
