/*
 * A timeline entry of LOGIN type with a constant id, carrying only its creation time, which also
 * decides equality and hash.
 */
package com.brivivel.android.app.model.timeline.custom;

import com.brivivel.android.app.model.timeline.TimeLineItem;

import java.util.Date;

public class LoginTimelineItem implements TimeLineItem {
  private final Date creatinonTime;

  public LoginTimelineItem(Date creatinonTime) {
    this.creatinonTime = creatinonTime;
  }

  @Override
  public String getId() {
    // The id is constant, so every instance shares it whatever its time.
    return "login-item";
  }

  @Override
  public EntryType getTimeLineType() {
    return EntryType.LOGIN;
  }

  @Override
  public Date getTimeStamp() {
    return creatinonTime;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LoginTimelineItem)) return false;

    LoginTimelineItem that = (LoginTimelineItem) o;

    // Compares only the time, so an instance of any subclass with the same time also counts as
    // equal.
    return creatinonTime.equals(that.creatinonTime);
  }

  @Override
  public int hashCode() {
    return creatinonTime.hashCode();
  }
}
