/*
 * Holds the two string tags for cover media, image or video, and a marker annotation kept only in
 * source code.
 */
package com.brivivel.android.app.model.media;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CoverMediaConstants {

    public static final String TYPE_IMAGE = "cover-image";
    public static final String TYPE_VIDEO = "cover-video";

    @Retention(RetentionPolicy.SOURCE)
    public @interface CoverType {}

}
