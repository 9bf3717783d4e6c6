/*
 * Filter options offered for an attendee list: a list of tag names plus four availability flags.
 * They are read from JSON through create() and parceled by the concrete subclass.
 */
package com.brivivel.android.app.model.attendee;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

public abstract class AttendeeAvailableFilters implements Parcelable {

    public static AttendeeAvailableFilters empty() {
        // No tags and every flag false, so isEmpty() returns true for this instance.
        return AttendeeAvailableFilters.create(Collections.<String>emptyList(), false, false, false, false);
    }

    /**
     * Jackson maps the snake_case keys to these parameters. With Jackson's default settings, a
     * missing boolean key binds as false.
     */
    @JsonCreator
    public static AttendeeAvailableFilters create(@JsonProperty("tags") List<String> tags,
                                                  @JsonProperty("twitter_available") boolean twitterAvailable,
                                                  @JsonProperty("facebook_available") boolean facebookAvailable,
                                                  @JsonProperty("chatter_available") boolean chatterAvailable,
                                                  @JsonProperty("linkedin_available") boolean linkedinAvailable) {
        return new AutoValue_AttendeeAvailableFilters(tags, twitterAvailable, facebookAvailable, chatterAvailable, linkedinAvailable);
    }

    public abstract List<String> tags();

    public abstract boolean twitterAvailable();

    public abstract boolean facebookAvailable();

    public abstract boolean chatterAvailable();

    public abstract boolean linkedinAvailable();

    /**
     * Only the tags count here. A filter with no tags but facebookAvailable set to true still
     * reports empty.
     */
    public boolean isEmpty() {
        return tags().isEmpty();
    }
}
