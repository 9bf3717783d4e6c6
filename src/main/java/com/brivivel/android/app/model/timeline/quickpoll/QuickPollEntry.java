/*
 * Holds one quick poll as read from and written to JSON, and works out which of four display
 * states it is in from its status, vote flag, visibility and a local vote time. Dates go through
 * custom full-date serializers. votedAt is left out of JSON and stays 0 unless it is set in
 * memory.
 */
package com.brivivel.android.app.model.timeline.quickpoll;

import com.brivivel.android.app.data.Timestamped;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class QuickPollEntry implements Timestamped {
  /**
   * Window after a local vote during which a poll that is not public shows THANKS.
   */
  private static final int THANK_YOU_STATE_TIMEOUT = 10 * 60 * 1000; // 10 minutes in millis

  public String id;
  public String rev;
  public String status;
  public String question;
  public List<String> options;
  public int voted;
  public int votes;

  @JsonDeserialize(as = Date.class, using = JsonUtils.FullDateDeserializer.class)
  @JsonSerialize(using = JsonUtils.FullDateSerializer.class)
  public Date createdAt;
  @JsonDeserialize(as = Date.class, using = JsonUtils.FullDateDeserializer.class)
  @JsonSerialize(using = JsonUtils.FullDateSerializer.class)
  public Date publishedAt;

  public boolean isPublic;

  @JsonIgnore
  public long votedAt = 0;

  public HashMap<Integer, Integer> stat;

  public Hidden hidden;

  public enum State {
    QUESTION,
    THANKS,
    RESULT,
    HIDDEN,
  }

  /**
   * The checks run in order. An open poll not yet voted on (voted == 0) is QUESTION. Otherwise a
   * public poll is RESULT. Otherwise it is THANKS if votedAt falls within the last 10 minutes: a
   * vote 5 minutes ago gives 300000 <= 600000. Anything else is HIDDEN. With votedAt left at 0 the
   * difference is the whole epoch time, so a freshly parsed, voted, non-public poll is HIDDEN.
   */
  public State getState() {
    if (Status.OPEN.equals(status) && voted == 0) {
      return State.QUESTION;
    }

    if (isPublic) {
      return State.RESULT;
    }
    if (System.currentTimeMillis() - votedAt <= THANK_YOU_STATE_TIMEOUT) {
      return State.THANKS;
    }
    return State.HIDDEN;
  }

  @Override
  public Date getTimeStamp() {
    // Falls back to createdAt until the poll has a publish time.
    return publishedAt == null ? createdAt : publishedAt;
  }

  @Override
  public String toString() {
    return "QuickPollEntry{" +
        "status='" + status + '\'' +
        ", question='" + question + '\'' +
        ", options=" + options +
        ", voted=" + voted +
        ", votes=" + votes +
        ", createdAt=" + createdAt +
        ", publishedAt=" + publishedAt +
        ", isPublic=" + isPublic +
        ", votedAt=" + new Date(votedAt) +
        '}';
  }

  public static class Status {
    public static final String DRAFT = "draft";
    public static final String OPEN = "open";
    public static final String CLOSED = "closed";
  }
}
