/*
 * Base for timeline items that Jackson picks by the "type" property: "post", "display-group" and
 * "photo" map to their subclasses. The defaultImpl of Void.class makes any other type value
 * deserialize to null instead of an object. Subclasses supply their content through getContent.
 * Equality and hashing use id, rev, status and fake, so two copies of the same item are unequal
 * while their sending status differs.
 */
package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Collections;
import java.util.Map;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        defaultImpl = Void.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = TimeLinePost.class, name = "post"),
        @JsonSubTypes.Type(value = TimeLineDisplayGroup.class, name = "display-group"),
        @JsonSubTypes.Type(value = TimeLinePhoto.class, name = "photo"),
})
public abstract class AbstractTimeLineContentItem implements Identifiable, TimeLineItem {

    public String id;

    public String rev;

    @JsonIgnore
    //default VALUE ONLY
    //DO NOT STORE THIS FIELD
    public SendingStatus status = SendingStatus.NONE;

    // Kept out of JSON like status and sharedToMap, but it still takes part in equals and
    // hashCode.
    @JsonIgnore
    public boolean fake = false;

    @JsonIgnore
    public Map<String, Boolean> sharedToMap = Collections.emptyMap();

    public abstract AbstractTimeLineContentEntry getContent();

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbstractTimeLineContentItem)) return false;

        AbstractTimeLineContentItem that = (AbstractTimeLineContentItem) o;

        // sharedToMap is not compared, so items that differ only in it are equal.
        if (fake != that.fake) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (rev != null ? !rev.equals(that.rev) : that.rev != null) return false;
        return status == that.status;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (rev != null ? rev.hashCode() : 0);
        // status must never be null, because its hashCode is called without a null check.
        result = 31 * result + status.hashCode();
        result = 31 * result + (fake ? 1 : 0);
        return result;
    }
}
