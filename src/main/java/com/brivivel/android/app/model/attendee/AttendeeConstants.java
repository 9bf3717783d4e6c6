/*
 * String constants for attendee fetch actions, sort keys, availability states, persona types, call
 * statuses and call errors. Each group is followed by a marker annotation with SOURCE retention,
 * which is dropped at compile time. These annotations have no members tying them to the values.
 */
package com.brivivel.android.app.model.attendee;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class AttendeeConstants {
    public static final String ACTION_FETCH = "fetch";
    public static final String ACTION_SEARCH = "search";
    @Retention(RetentionPolicy.SOURCE)
    public @interface AttendeeFetchAction{}

    public static final String SORTING_COMPANY = "company";
    public static final String SORTING_FIRST_NAME = "firstName";
    public static final String SORTING_LAST_NAME = "lastName";

    @Retention(RetentionPolicy.SOURCE)
    public @interface AttendeeSorting{}

    public static final String AVAILABILITY_OFFLINE = "offline";
    /**
     * Online availability is spelled "available", not "online".
     */
    public static final String AVAILABILITY_ONLINE = "available";
    /**
     * AVAILABILITY_BUSY and CALL_STATUS_BUSY share the value "busy", so the string alone does not
     * tell which group a value belongs to.
     */
    public static final String AVAILABILITY_BUSY = "busy";

    @Retention(RetentionPolicy.SOURCE)
    public @interface AttendeeAvailability {}

    public static final String TYPE_PERSONA_EXHIBITOR = "exhibitor";
    public static final String TYPE_PERSONA_SPEAKER = "speaker";
    public static final String TYPE_PERSONA_SPONSOR = "sponsor";

    @Retention(RetentionPolicy.SOURCE)
    public @interface AttendeePersonaType {}


    public static final String CALL_STATUS_REJECTED = "rejected";
    public static final String CALL_STATUS_BUSY = "busy";
    public static final String CALL_STATUS_PENDING = "pending";
    public static final String CALL_STATUS_NO_ANSWER = "no_answer";
    public static final String CALL_STATUS_COMPLETED = "completed";
    public static final String CALL_STATUS_IN_PROGRESS = "in_progress";

    @Retention(RetentionPolicy.SOURCE)
    public @interface AttendeeCallStatus{}

    /**
     * The error codes are path-like strings, distinct from every call status value above.
     */
    public static final String CALL_ERROR_BUSY = "vegas/meetingCalleeBusy";
    public static final String CALL_ERROR_UNAVAILABLE = "vegas/meetingCalleeNotAvailable";
}
