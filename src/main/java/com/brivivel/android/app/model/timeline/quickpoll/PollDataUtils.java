/*
 * Supplies a filter that keeps a quick-poll item unless its entry carries a Hidden value whose
 * status() is true.
 */
package com.brivivel.android.app.model.timeline.quickpoll;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.utils.actions.Function;

public class PollDataUtils {
  public static Function<QuickPollTimeLineItem, Boolean> nonHidden = (item) -> {
    // item.entry must be non-null, since its hidden field is read directly.
    Hidden hidden = item.entry.hidden;
    return hidden == null || !hidden.status();
  };
}
