package com.brivivel.android.app.model.timeline;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The content of a photo post: the photo's URL and its caption.
 */
@JsonTypeName("photo")
public class TimeLinePhotoContentEntry extends AbstractTimeLineContentEntry {

    public PhotoAttrs attrs;

    public static class PhotoAttrs {
        public String title;
        public String url;
        public boolean sending;
    }
}
