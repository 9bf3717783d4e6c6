/*
 * Jackson maps the JSON subtype named post to this class and fills attrs, whose text field carries
 * the post's text.
 */
package com.brivivel.android.app.model.timeline;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The content of a text post.
 */
@JsonTypeName("post")
public class TimeLinePostContentEntry extends AbstractTimeLineContentEntry {

    public PostAttrs attrs;

    public static class PostAttrs {
        public String text;
    }
}
