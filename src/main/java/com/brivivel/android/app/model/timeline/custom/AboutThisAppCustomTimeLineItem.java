/*
 * A timeline entry with a fixed id and the ABOUT type, whose only state is the time it was given.
 * Equality and hashing depend solely on that time.
 */
package com.brivivel.android.app.model.timeline.custom;

import com.brivivel.android.app.model.timeline.TimeLineItem;

import java.util.Date;

public class AboutThisAppCustomTimeLineItem implements TimeLineItem {
  private final Date creatinonTime;

  public AboutThisAppCustomTimeLineItem(Date creatinonTime) {
    this.creatinonTime = creatinonTime;
  }

  @Override
  public String getId() {
    return "about-this-app";
  }

  @Override
  public EntryType getTimeLineType() {
    return EntryType.ABOUT;
  }

  @Override
  public Date getTimeStamp() {
    return creatinonTime;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AboutThisAppCustomTimeLineItem)) return false;

    AboutThisAppCustomTimeLineItem that = (AboutThisAppCustomTimeLineItem) o;

    // Two items whose creatinonTime are both null are equal, and a null time never equals a
    // non-null one.
    return !(creatinonTime != null ? !creatinonTime.equals(that.creatinonTime) : that.creatinonTime != null);
  }

  @Override
  public int hashCode() {
    // Returns 0 for a null time, which keeps it consistent with equals.
    return creatinonTime != null ? creatinonTime.hashCode() : 0;
  }
}
