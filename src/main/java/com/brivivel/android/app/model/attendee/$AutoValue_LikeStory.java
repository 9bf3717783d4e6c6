/*
 * An immutable value for a like story: id, rev, type and entry are required, while eventName and
 * eventIcon may be null. The constructor enforces the required fields. equals and hashCode cover
 * all six fields and treat the two optional ones null-safely, so a null name or icon matches only
 * another null.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.timeline.TimelineDetails;

public abstract class $AutoValue_LikeStory extends LikeStory {

  private final String id;
  private final String rev;
  private final String type;
  private final String eventName;
  private final String eventIcon;
  private final StoryEntry<TimelineDetails.Like> entry;

  public $AutoValue_LikeStory(
      String id,
      String rev,
      String type,
      String eventName,
      String eventIcon,
      StoryEntry<TimelineDetails.Like> entry) {
    // Required fields are checked in parameter order, so the NullPointerException message names
    // the first null one found, for example "Null rev" when id is set but rev is not.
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
    // eventName and eventIcon are stored without checks and may be null.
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
  public StoryEntry<TimelineDetails.Like> entry() {
    return entry;
  }

  @Override
  public String toString() {
    return "LikeStory{"
        + "id=" + id + ", "
        + "rev=" + rev + ", "
        + "type=" + type + ", "
        + "eventName=" + eventName + ", "
        + "eventIcon=" + eventIcon + ", "
        + "entry=" + entry
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LikeStory) {
      LikeStory that = (LikeStory) o;
      // The required fields are compared with equals directly. The optional ones count as equal
      // only when both are null or when equals holds.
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
    // Multiplies by 1000003 and XORs in each field's hash in declaration order. A null eventName
    // or eventIcon contributes 0, which keeps this consistent with the null handling in equals.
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
