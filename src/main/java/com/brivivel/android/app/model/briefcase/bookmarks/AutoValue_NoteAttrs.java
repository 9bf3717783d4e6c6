/*
 * Holds the immutable attributes of a note: an event, the note text, an optional target and a list
 * of tags. The constructor rejects a null event, text or tags. The tags list is written and read
 * element by element through the serializer and deserializer classes named on its accessor.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

public final class AutoValue_NoteAttrs extends NoteAttrs {

  private final String event;
  private final String text;
  private final Bookmarkable target;
  private final List<Bookmarkable> tags;

  public AutoValue_NoteAttrs(
      String event,
      String text,
      Bookmarkable target,
      List<Bookmarkable> tags) {
    if (event == null) {
      throw new NullPointerException("Null event");
    }
    this.event = event;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    // target may be null; the other three fields may not.
    this.target = target;
    if (tags == null) {
      throw new NullPointerException("Null tags");
    }
    // The list reference is kept as passed, so later changes to that list show in tags(), equals
    // and hashCode.
    this.tags = tags;
  }

  @Override
  public String event() {
    return event;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public Bookmarkable target() {
    return target;
  }

  /**
   * contentUsing applies these classes to each element of the list, not to the list as a whole.
   */
  @JsonSerialize(contentUsing = JsonUtils.NoteAttrsTagsContentSerializer.class)
  @JsonDeserialize(contentUsing = JsonUtils.NoteAttrsTagsContentDeserializer.class)
  @Override
  public List<Bookmarkable> tags() {
    return tags;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NoteAttrs) {
      NoteAttrs that = (NoteAttrs) o;
      return (this.event.equals(that.event()))
           && (this.text.equals(that.text()))
           && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
           && (this.tags.equals(that.tags()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.event.hashCode();
    h *= 1000003;
    h ^= this.text.hashCode();
    h *= 1000003;
    h ^= (target == null) ? 0 : this.target.hashCode();
    h *= 1000003;
    h ^= this.tags.hashCode();
    return h;
  }

}
