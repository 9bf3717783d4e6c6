/*
 * Immutable record of one story event: the timeline content it targets, the acting attendee, a
 * verb, a creation time and an optional like or reply payload. Four fields are required and
 * rejected when null; the payload may be null. Equality and hashing cover all five fields and
 * treat a null payload consistently.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.TimelineDetails;

import java.util.Date;

public final class AutoValue_StoryEntry<T extends TimelineDetails.LikeOrReply> extends StoryEntry<T> {

  private final AbstractTimeLineContentEntry target;
  private final Attendee actor;
  private final String verb;
  private final Date createdAt;
  private final T object;

  public AutoValue_StoryEntry(
      AbstractTimeLineContentEntry target,
      Attendee actor,
      String verb,
      Date createdAt,
      T object) {
    // Null checks run in field order, so the first missing value among target, actor, verb and
    // createdAt is the one reported.
    if (target == null) {
      throw new NullPointerException("Null target");
    }
    this.target = target;
    if (actor == null) {
      throw new NullPointerException("Null actor");
    }
    this.actor = actor;
    if (verb == null) {
      throw new NullPointerException("Null verb");
    }
    this.verb = verb;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    // The payload is the only field left unchecked, so object() can return null.
    this.object = object;
  }

  @Override
  public AbstractTimeLineContentEntry target() {
    return target;
  }

  @Override
  public Attendee actor() {
    return actor;
  }

  @Override
  public String verb() {
    return verb;
  }

  @Override
  public Date createdAt() {
    return createdAt;
  }

  @Override
  public T object() {
    return object;
  }

  @Override
  public String toString() {
    return "StoryEntry{"
        + "target=" + target + ", "
        + "actor=" + actor + ", "
        + "verb=" + verb + ", "
        + "createdAt=" + createdAt + ", "
        + "object=" + object
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any StoryEntry matches regardless of its type argument, so entries with equal fields but
    // different declared T compare equal.
    if (o instanceof StoryEntry) {
      StoryEntry<?> that = (StoryEntry<?>) o;
      return (this.target.equals(that.target()))
           && (this.actor.equals(that.actor()))
           && (this.verb.equals(that.verb()))
           && (this.createdAt.equals(that.createdAt()))
           && (this.object == null ? that.object() == null : this.object.equals(that.object()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003 and XOR scheme per field, in the same order that equals compares
    // them.
    int h = 1;
    h *= 1000003;
    h ^= this.target.hashCode();
    h *= 1000003;
    h ^= this.actor.hashCode();
    h *= 1000003;
    h ^= this.verb.hashCode();
    h *= 1000003;
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    // A null payload contributes 0, keeping hashCode consistent with the null-aware equals.
    h ^= (object == null) ? 0 : this.object.hashCode();
    return h;
  }

}
