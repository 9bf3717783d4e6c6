/*
 * Holds the two string tags for media items, image or video, plus a marker annotation kept only in
 * source code.
 */
package com.brivivel.android.app.model.media;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MediaItemConstants {

    public static final String TYPE_IMAGE = "media-image";
    public static final String TYPE_VIDEO = "media-video";

    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaType {}
}
