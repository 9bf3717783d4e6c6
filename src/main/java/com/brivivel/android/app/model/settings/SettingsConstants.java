/*
 * Holds the interactivity settings type strings for one session and for all sessions, plus a
 * source-only marker annotation.
 */
package com.brivivel.android.app.model.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SettingsConstants {

    public static final String TYPE_SESSION = "schedule-session";
    public static final String TYPE_ALL_SESSIONS = "schedule-all";

    @Retention(RetentionPolicy.SOURCE)
    public @interface InteractivitySettingsType {}

}
