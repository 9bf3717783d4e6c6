/*
 * Immutable announcement entry holding a non-null text, with value equality, hashing and a
 * readable string form.
 */
package com.brivivel.android.app.model.notifications;

import app.util.CommonHelpers;

import java.util.Objects;

public final class AutoValue_Announcement_AnnouncementEntry extends Announcement.AnnouncementEntry {

  private final String text;

  public AutoValue_Announcement_AnnouncementEntry(String text) {
    Objects.requireNonNull(text, "Null text");
    this.text = text;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AnnouncementEntry, not only this class, and compares through the text()
    // accessor.
    if (o instanceof Announcement.AnnouncementEntry) {
      Announcement.AnnouncementEntry that = (Announcement.AnnouncementEntry) o;
      return this.text.equals(that.text());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies, then xors in the text hash; for text "a" (hash 97) the result is 1000003 ^ 97 =
    // 999970.
    int h = 1;
    h *= 1000003;
    h ^= this.text.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return CommonHelpers.appendTwoStrings(
        CommonHelpers.newBuilderFromString("AnnouncementEntry{text="), text, "}");
  }

}
