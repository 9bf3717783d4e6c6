/*
 * Slim attendee record built by Jackson through create(). create() substitutes an empty string for
 * a missing name, then hands all eight values to AutoValue_AttendeeStripped.
 */
package com.brivivel.android.app.model.attendee;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public abstract class AttendeeStripped {

    @JsonCreator
    public static AttendeeStripped create(@JsonProperty("id") String id,
                                          @JsonProperty("icon") String icon,
                                          @JsonProperty("position") String position,
                                          @JsonProperty("company") String company,
                                          @JsonProperty("firstName") String firstName,
                                          @JsonProperty("lastName") String lastName,
                                          @JsonProperty("name") String name,
                                          @JsonProperty("createdAt") Date createdAt){
        // Only name is defaulted. id, firstName and lastName are passed through unchanged, and the
        // constructor throws when any of them is null, so JSON without those keys cannot be built.
        // icon, position, company and createdAt may stay null.
        return new AutoValue_AttendeeStripped(id, icon, position, company, firstName, lastName, name == null ? "" : name, createdAt);
    }

    public abstract String id();

    public abstract String icon();

    public abstract String position();

    public abstract String company();

    public abstract String firstName();

    public abstract String lastName();

    public abstract String name();

    public abstract Date createdAt();

}
