/*
 * Describes one login session of a profile. my() builds a session marked current and stamped with
 * the present time, with empty strings and "Android" for its text values, and jacksonModule
 * provides JSON support.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcelable;

import com.fasterxml.jackson.databind.Module;

import java.util.Date;

public abstract class ProfileSession implements Parcelable {

    public abstract String token();
    public abstract String name();
    public abstract String platform();
    public abstract boolean current();
    public abstract Date latestActivity();

    public static ProfileSession my(){
        return new AutoValue_ProfileSession(true, "", "", "Android", new Date());
    }

    public static Module jacksonModule(){
        return new $AutoValue_ProfileSession.JacksonModule();
    }
}
