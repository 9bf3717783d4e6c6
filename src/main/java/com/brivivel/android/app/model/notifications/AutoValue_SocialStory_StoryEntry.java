/*
 * Immutable social story entry naming a target (id, type, optional linked id and hidden state) and
 * the acting attendee. It has value equality, hashing and a readable string form over all five
 * fields.
 */
package com.brivivel.android.app.model.notifications;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.NotificationAttendee;

import java.util.Objects;

public final class AutoValue_SocialStory_StoryEntry extends SocialStory.StoryEntry {

  private final String targetId;
  private final String targetType;
  private final String targetLinkedId;
  private final Hidden targetHidden;
  private final NotificationAttendee actor;

  /**
   * targetLinkedId is the only optional field. The other four throw a NullPointerException naming
   * the field when null, which equals and hashCode rely on.
   */
  public AutoValue_SocialStory_StoryEntry(
      String targetId,
      String targetType,
      String targetLinkedId,
      Hidden targetHidden,
      NotificationAttendee actor) {
    Objects.requireNonNull(targetId, "Null targetId");
    this.targetId = targetId;
    Objects.requireNonNull(targetType, "Null targetType");
    this.targetType = targetType;
    this.targetLinkedId = targetLinkedId;
    Objects.requireNonNull(targetHidden, "Null targetHidden");
    this.targetHidden = targetHidden;
    Objects.requireNonNull(actor, "Null actor");
    this.actor = actor;
  }

  @Override
  public String targetId() {
    return targetId;
  }

  @Override
  public String targetType() {
    return targetType;
  }

  @Override
  public String targetLinkedId() {
    return targetLinkedId;
  }

  @Override
  public Hidden targetHidden() {
    return targetHidden;
  }

  @Override
  public NotificationAttendee actor() {
    return actor;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any StoryEntry implementation matches if its accessors return equal values; targetHidden and
    // actor are compared by their own equals.
    if (o instanceof SocialStory.StoryEntry) {
      SocialStory.StoryEntry that = (SocialStory.StoryEntry) o;
      return this.targetId.equals(that.targetId())
          && this.targetType.equals(that.targetType())
          && (this.targetLinkedId == null
              ? that.targetLinkedId() == null
              : this.targetLinkedId.equals(that.targetLinkedId()))
          && this.targetHidden.equals(that.targetHidden())
          && this.actor.equals(that.actor());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five rounds, in field order, of multiplying by 1000003 and xoring in the field hash, with a
    // null targetLinkedId adding 0. Two entries that differ only in a null versus present linked
    // id therefore hash differently, unless that id's hash is 0.
    int h = 1;
    h *= 1000003;
    h ^= this.targetId.hashCode();
    h *= 1000003;
    h ^= this.targetType.hashCode();
    h *= 1000003;
    h ^= (targetLinkedId == null) ? 0 : this.targetLinkedId.hashCode();
    h *= 1000003;
    h ^= this.targetHidden.hashCode();
    h *= 1000003;
    h ^= this.actor.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderFromString("StoryEntry{targetId=")
        .append(targetId)
        .append(", targetType=").append(targetType)
        .append(", targetLinkedId=").append(targetLinkedId)
        .append(", targetHidden=").append(targetHidden)
        .append(", actor=").append(actor)
        .append("}")
        .toString();
  }

}
