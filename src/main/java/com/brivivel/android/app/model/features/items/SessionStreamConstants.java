/*
 * String constants for session video streams: the provider types a stream may have and its
 * recording statuses. Each group sits next to a marker annotation that is kept only in source.
 */
package com.brivivel.android.app.model.features.items;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SessionStreamConstants {

    /**
     * Types
     */

    @Retention(RetentionPolicy.SOURCE)
    public @interface StreamType {
    }

    /**
     * Values for the StreamType group, one per stream provider.
     */
    public static final String TYPE_BRIVIVEL = "brivivel";

    public static final String TYPE_RTMP = "rtmp";

    public static final String TYPE_YOUTUBE = "youtube";

    public static final String TYPE_VIMEO = "vimeo";

    public static final String TYPE_WISTIA = "wistia";

    public static final String TYPE_ZOOM = "zoom";

    /**
     * Recording statuses
     */

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordingStatus {
    }

    /**
     * Recording status values. RecordingStatus has SOURCE retention, so it performs no check at
     * run time.
     */
    public static final String REC_STATUS_AT_TIME = "at-time";

    public static final String REC_STATUS_ON_READY = "on-ready";

    public static final String REC_STATUS_KEEP_PRIVATE = "keep-private";
}
