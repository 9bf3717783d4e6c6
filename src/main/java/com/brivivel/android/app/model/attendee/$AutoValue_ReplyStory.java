/*
 * Immutable reply story value. The constructor checks and stores six values, the accessors hand
 * them back, and equals, hashCode and toString each cover all six fields. Because equals and
 * hashCode agree field by field, equal replies collapse to one entry in hash-based collections.
 * Being abstract, it is only instantiated through a concrete subclass that calls this constructor.
 */
package com.brivivel.android.app.model.attendee;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.timeline.TimelineDetails;

@SuppressWarnings("all")
public abstract class $AutoValue_ReplyStory extends ReplyStory {

  private final String id;
  private final String rev;
  private final String type;
  private final String eventName;
  private final String eventIcon;
  private final StoryEntry<TimelineDetails.Reply> entry;

  /**
   * id, rev, type and entry are required, and each is checked before the next is stored. A null
   * throws NullPointerException with a message such as "Null rev". eventName and eventIcon are
   * stored even when null.
   */
  public $AutoValue_ReplyStory(
      String id,
      String rev,
      String type,
      String eventName,
      String eventIcon,
      StoryEntry<TimelineDetails.Reply> entry) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (rev == null) {
      throw new NullPointerException("Null rev");
    }
    this.rev = rev;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.eventName = eventName;
    this.eventIcon = eventIcon;
    if (entry == null) {
      throw new NullPointerException("Null entry");
    }
    this.entry = entry;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String rev() {
    return rev;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String eventName() {
    return eventName;
  }

  @Override
  public String eventIcon() {
    return eventIcon;
  }

  @Override
  public StoryEntry<TimelineDetails.Reply> entry() {
    return entry;
  }

  @Override
  public String toString() {
    return CommonHelpers.newBuilderFromString("ReplyStory{id=").append(id)
        .append(", rev=").append(rev)
        .append(", type=").append(type)
        .append(", eventName=").append(eventName)
        .append(", eventIcon=").append(eventIcon)
        .append(", entry=").append(entry)
        .append("}")
        .toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object may be any ReplyStory and is compared through its accessors. Only the two
    // optional names need null-aware checks, because the constructor rules out nulls in the other
    // fields.
    if (o instanceof ReplyStory) {
      ReplyStory that = (ReplyStory) o;
      return (this.id.equals(that.id()))
           && (this.rev.equals(that.rev()))
           && (this.type.equals(that.type()))
           && ((this.eventName == null) ? (that.eventName() == null) : this.eventName.equals(that.eventName()))
           && ((this.eventIcon == null) ? (that.eventIcon() == null) : this.eventIcon.equals(that.eventIcon()))
           && (this.entry.equals(that.entry()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, using 0 for a null
    // eventName or eventIcon. Overflow wraps as Java int arithmetic does. Reordering the fields
    // would change every hash value.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= rev.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (eventName == null) ? 0 : eventName.hashCode();
    h *= 1000003;
    h ^= (eventIcon == null) ? 0 : eventIcon.hashCode();
    h *= 1000003;
    h ^= entry.hashCode();
    return h;
  }

}
