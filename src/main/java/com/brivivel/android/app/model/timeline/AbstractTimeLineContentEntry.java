/*
 * Base class for the content of a timeline entry. Jackson chooses the concrete class from the
 * "type" property: "post" yields TimeLinePostContentEntry and "photo" yields
 * TimeLinePhotoContentEntry. It carries the fields both kinds share, and both timestamps are
 * parsed by the full-date deserializer in JsonUtils.
 */
package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;
import java.util.List;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(value = TimeLinePostContentEntry.class, name = "post"),
        @JsonSubTypes.Type(value = TimeLinePhotoContentEntry.class, name = "photo")
})
public abstract class AbstractTimeLineContentEntry {
    public String id;

    @JsonDeserialize(as = Date.class, using = JsonUtils.FullDateDeserializer.class)
    public Date createdAt;

    @JsonDeserialize(as = Date.class, using = JsonUtils.FullDateDeserializer.class)
    public Date updatedAt;

    public Hidden hidden;

    public Attendee owner;

    public String linkedToId;

    // Likes and replies are kept here as counts only, while TimelineDetails carries the full lists
    // of each.
    public int likes;

    public int replies;

    public String apikey;

    public String event;

    public String rev;

    public boolean isReplied;

    public boolean isLiked;

    public List<Attachment> attachments;
}
