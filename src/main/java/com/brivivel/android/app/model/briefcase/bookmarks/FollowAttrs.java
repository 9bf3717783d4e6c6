/*
 * Defines the attribute payload stored inside a follow bookmark: the event id, the followed item's
 * id, its follow type and, for profiles only, the full followed object. Jackson builds it through
 * the annotated factory, while app code uses the two-argument factory, which derives every field
 * from a Followable.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import com.brivivel.android.app.data.Followable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FollowAttrs extends BookmarkBriefcase.BookmarkAttrs {
    public enum FollowType { profile, sponsor, speaker, exhibitor, mapPlace}
    @JsonCreator
    public static FollowAttrs create(
            @JsonProperty("event") String event,
            @JsonProperty("targetId") String targetId,
            @JsonProperty("followType") FollowType followType,
            @JsonProperty("target") Followable followable) {
        return new AutoValue_FollowAttrs(event, targetId, followType, followable);
    }

    /**
     * Requires a non-null followable, since its id and type are read. The full object is kept only
     * for the profile type, so a sponsor follow stores just its id and type, and target() is null
     * for it.
     */
    public static FollowAttrs create(String eventId, Followable followable) {
        Followable target = followable.getFollowType() == FollowType.profile ? followable : null;
        return create(eventId, followable.getId(), followable.getFollowType(), target);
    }

    public abstract String targetId();
    public abstract FollowType followType();
    /**
     * Null for every follow type except profile; read targetId() in that case.
     */
    public abstract Followable target();

}
