/*
 * Builds Reductor Action objects for the notifications action types. Each method pairs a type
 * constant from NotificationsActions with an Object array holding the call's arguments in
 * parameter order. NotificationsReducerImpl reads those arrays back by index, so the order used
 * here must match its casts.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.notifications.Notification;
import com.github.andrewoma.dexx.collection.List;
import com.yheriatovych.reductor.Action;

public final class Notifications$NotificationsActions_AutoImpl implements Notifications.NotificationsActions {
  
  @Override
  public Action clearState() {
    return new com.yheriatovych.reductor.Action(CLEAR_STATE, new Object[0]);
  }
  
  @Override
  public Action load() {
    // load() emits the LOAD_MORE type; no separate plain-load type exists.
    return new com.yheriatovych.reductor.Action(LOAD_MORE, new Object[0]);
  }
  
  @Override
  public Action loadError(Throwable error) {
    return new com.yheriatovych.reductor.Action(LOAD_ERROR, new Object[]{error});
  }
  
  @Override
  public Action loaded(List<Notification> notifications, String cursor, boolean hasNext) {
    // Index 0 is the list, 1 the cursor and 2 the boxed hasNext, which is the order the reducer
    // casts them in.
    return new com.yheriatovych.reductor.Action(LOADED, new Object[]{notifications, cursor, hasNext});
  }
  
  @Override
  public Action readMark(String readMark) {
    return new com.yheriatovych.reductor.Action(READ_MARK, new Object[]{readMark});
  }
  
  @Override
  public Action reload() {
    return new com.yheriatovych.reductor.Action(RELOAD, new Object[0]);
  }
  
  @Override
  public Action unreadLoaded(int unread) {
    return new com.yheriatovych.reductor.Action(UNREAD_LOADED, new Object[]{unread});
  }
  
  @Override
  public Action unreadUpdate() {
    return new com.yheriatovych.reductor.Action(UNREAD_UPDATE, new Object[0]);
  }
  
}
