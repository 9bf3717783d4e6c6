/*
 * Wraps a QuickPollEntry as a QUICK_POLL timeline item. It takes its id from its own field and
 * passes timestamp and text through to the entry.
 */
package com.brivivel.android.app.model.timeline.quickpoll;

import com.brivivel.android.app.model.timeline.TimeLineItem;

import java.util.Date;

public class QuickPollTimeLineItem implements TimeLineItem {
  public final String type = "quick-poll-entry";
  public String id;
  public String rev;
  public QuickPollEntry entry;

  @Override
  public String getId() {
    return id;
  }

  @Override
  public EntryType getTimeLineType() {
    return EntryType.QUICK_POLL;
  }

  @Override
  public Date getTimeStamp() {
    // entry must be set before this is called.
    return entry.getTimeStamp();
  }

  @Override
  public String toString() {
    return entry.toString();
  }
}
