package com.brivivel.android.app.model;

import android.os.Parcelable;

import com.fasterxml.jackson.databind.Module;

/**
 * Represents object's hidden state - whether it needs to be displayed
 */
public abstract class Hidden implements Parcelable {
    public abstract boolean status();
    public abstract String reason();
    /**
     * Who hid the object
     */
    public abstract String by();

    public abstract Hidden withStatus(boolean newStatus);

    /**
     * Creates hidden object with the given parameters
     */
    public static Hidden create(boolean status, String reason, String by)
    {
        return new AutoValue_Hidden(status, reason, by);
    }

    /**
     * Creates hidden object with status "shown"
     */
    public static Hidden shown(){
        // A shown state uses empty strings, not null, for reason and by.
        return Hidden.create(false, "", "");
    }

    /**
     * Create hidden object with status "hidden"
     */
    public static Hidden hidden(String reason){
        // Marks the object as hidden by "me", meaning the current user.
        return Hidden.create(true, reason, "me");
    }

    public static Module jacksonModule() {
        return new $$AutoValue_Hidden.JacksonModule();
    }
}
