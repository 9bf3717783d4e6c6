/*
 * Detailed form of a timeline entry, carrying full lists of likes and replies instead of counts.
 * It also holds an attrs map, from which getImageUrl reads the "url" key. Likes and replies share
 * LikeOrReply, which holds the owner, timestamps and hidden state; only Reply adds text. Every
 * date is parsed by the full-date deserializer from JsonUtils.
 */
package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.ContainsImage;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TimelineDetails implements ContainsImage {

    public static final String URL_KEY = "url";

    public String id;
    public String rev;
    @JsonDeserialize(as = Date.class, using = JsonUtils.FullDateDeserializer.class)
    public Date createdAt;
    @JsonDeserialize(as = Date.class, using = JsonUtils.FullDateDeserializer.class)
    public Date updatedAt;
    public Hidden hidden;
    public Attendee owner;
    public String linkedToId;
    public List<Like> likes;
    public List<Reply> replies;
    public String apikey;
    public String event;
    public boolean isLiked;
    public boolean isReplied;
    public List<Attachment> attachments;

    public HashMap<String, String> attrs;

    @Override
    public String getImageUrl() {
        // Returns null when attrs has no "url" entry; attrs itself must be non-null before this is
        // called.
        return attrs.get(URL_KEY); 
    }

    public static abstract class LikeOrReply {
        public String id;
        public String rev;
        public String ownerId;
        @JsonDeserialize(as = Date.class, using = JsonUtils.FullDateDeserializer.class)
        public Date createdAt;
        @JsonDeserialize(as = Date.class, using = JsonUtils.FullDateDeserializer.class)
        public Date updatedAt;
        public Hidden hidden;
        public Attendee owner;
    }

    /**
     * Adds no fields of its own; the separate class only tells likes apart from replies by type.
     */
    public static class Like extends LikeOrReply { }

    public static class Reply extends LikeOrReply {
        public String text;
    }

}
