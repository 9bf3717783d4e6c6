/*
 * Groups string constants for stream channel, user and HLS status values. Each group is followed
 * by a source-retention annotation that exists only at compile time, for marking fields or
 * parameters meant to hold those strings.
 */
package com.brivivel.android.app.model.stream;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class StreamConstants {

    public static final String CHANNEL_TYPE_MEET_NOW = "service";

    @Retention(RetentionPolicy.SOURCE)
    public @interface StreamChannelType { }

    // Users

    public static final String USER_TYPE_MEDIA = "audio-video";

    @Retention(RetentionPolicy.SOURCE)
    public @interface StreamUserType { }

    // HLS status

    public static final String HLS_STATUS_NA = "na";
    /**
     * Status values are plain strings, so they are compared by string equality, not by identity.
     */
    public static final String HLS_STATUS_NEW = "new";
    public static final String HLS_STATUS_ACTIVE = "active";
    public static final String HLS_STATUS_STOPPED = "stopped";
    public static final String HLS_STATUS_FAILED = "failed";

    @Retention(RetentionPolicy.SOURCE)
    public @interface HlsStreamStatus { }

}
