/*
 * Defines announcement notifications, whose entry carries one text string, and supplies the
 * Jackson module used to read and write them.
 */
package com.brivivel.android.app.model.notifications;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(Announcement.TYPE_NAME)
public abstract class Announcement extends Notification<Announcement.AnnouncementEntry> {

  public static final String TYPE_NAME = "announcement-entry";

  public static com.fasterxml.jackson.databind.Module jacksonModule() {
    return new $AutoValue_Announcement.JacksonModule()
        .setDefaultType(TYPE_NAME);
  }

  @Override
  public abstract Announcement withSeen(boolean seen);

  @Override
  public abstract AnnouncementEntry entry();

  public static abstract class AnnouncementEntry {

    /**
     * Jackson builds entries through this factory from the "text" property; a null text is
     * rejected by the constructor's null check.
     */
    @JsonCreator
    public static AnnouncementEntry create(@JsonProperty("text") String text) {
      return new AutoValue_Announcement_AnnouncementEntry(text);
    }

    public abstract String text();
  }

}
