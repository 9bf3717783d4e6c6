/*
 * Holds the immutable attributes of a follow record: an event, a target id, a follow type and an
 * optional target object. The constructor rejects null for the first three. equals and hashCode
 * use all four fields and treat a null target as a value of its own.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import com.brivivel.android.app.data.Followable;

public final class AutoValue_FollowAttrs extends FollowAttrs {

  private final String event;
  private final String targetId;
  private final FollowAttrs.FollowType followType;
  private final Followable target;

  public AutoValue_FollowAttrs(
      String event,
      String targetId,
      FollowAttrs.FollowType followType,
      Followable target) {
    // Checks run in field order, so when several arguments are null the message names the first,
    // event before targetId.
    if (event == null) {
      throw new NullPointerException("Null event");
    }
    this.event = event;
    if (targetId == null) {
      throw new NullPointerException("Null targetId");
    }
    this.targetId = targetId;
    if (followType == null) {
      throw new NullPointerException("Null followType");
    }
    this.followType = followType;
    // target is the only field allowed to be null.
    this.target = target;
  }

  @Override
  public String event() {
    return event;
  }

  @Override
  public String targetId() {
    return targetId;
  }

  @Override
  public FollowAttrs.FollowType followType() {
    return followType;
  }

  @Override
  public Followable target() {
    return target;
  }

  @Override
  public String toString() {
    return "FollowAttrs{"
        + "event=" + event + ", "
        + "targetId=" + targetId + ", "
        + "followType=" + followType + ", "
        + "target=" + target
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any FollowAttrs, not only this class, reading the other side through its accessors.
    if (o instanceof FollowAttrs) {
      FollowAttrs that = (FollowAttrs) o;
      return (this.event.equals(that.event()))
           && (this.targetId.equals(that.targetId()))
           && (this.followType.equals(that.followType()))
           && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.event.hashCode();
    h *= 1000003;
    h ^= this.targetId.hashCode();
    h *= 1000003;
    h ^= this.followType.hashCode();
    h *= 1000003;
    // A null target adds 0, so an instance with a null target and one whose target hashes to 0 can
    // collide, while equals still tells them apart.
    h ^= (target == null) ? 0 : this.target.hashCode();
    return h;
  }

}
