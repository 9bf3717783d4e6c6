/*
 * Abstract Parcelable organizer with an id and a name; jacksonModule returns its JSON module with
 * no default values set.
 */
package com.brivivel.android.app.model.events;

import android.os.Parcelable;

import com.fasterxml.jackson.databind.Module;

public abstract class EventOrganizer implements Parcelable {

    public static Module jacksonModule() {
        return new $AutoValue_EventOrganizer.JacksonModule();
    }

    public abstract String id();

    public abstract String name();

}
