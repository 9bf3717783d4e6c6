/*
 * Abstract event model that is identified by its id and can be stored in a Parcel. It also
 * supplies the Jackson module that maps events from JSON, with access preset to true.
 */
package com.brivivel.android.app.model.events;

import android.os.Parcelable;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.Attendee;
import com.fasterxml.jackson.databind.Module;

public abstract class Event implements Identifiable, Parcelable {
    public static Module jacksonModule() {
        // Presets the module's default access value to true.
        return new $AutoValue_Event.JacksonModule()
                .setDefaultAccess(true);
    }

    public abstract String id();

    public abstract boolean attended();

    public abstract boolean access();

    public abstract boolean suggested();

    public abstract Attendee attendee();

    public abstract Hidden hidden();

    /**
     * Gives false when there is no attendee, so callers need no null check.
     */
    public boolean checkedIn() {
        final Attendee attendee = attendee();
        return (attendee != null) && attendee.checkedIn();
    }

    public abstract EventCard card();

    public abstract EventOrganizer organization();

    /**
     * Identifiable's id is the event id.
     */
    @Override
    public String getId() {
        return id();
    }
}
