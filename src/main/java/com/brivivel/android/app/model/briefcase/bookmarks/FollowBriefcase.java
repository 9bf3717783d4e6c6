/*
 * Builds and exposes follow bookmarks. Each one wraps a FollowAttrs and has the type "follow".
 * create fills an AutoValue builder with common state through initialize, then sets the id, attrs
 * and type, and builds it. The getters read back through attrs(), falling back to the stored id
 * when no target object was embedded.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.Followable;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_FollowBriefcase.Builder.class)
public abstract class FollowBriefcase extends BookmarkBriefcase<FollowAttrs> {

    public static final String FOLLOW = "follow";

    /**
     * Calls initialize with the sync flag before setting the id, attrs and type on the same
     * builder. FollowAttrs.create then decides whether the followable itself is embedded.
     */
    public static FollowBriefcase create(String eventId, Followable followable, boolean isSynced) {

        Briefcase.Builder<Builder, FollowBriefcase> builder = new AutoValue_FollowBriefcase.Builder();

        initialize(builder, isSynced);

        // The id comes only from the followable's id, for example "follow:" plus the id. Following
        // the same item twice therefore yields equal ids, unlike notes, whose ids are random.
        builder.id(CommonHelpers.newBuilderFromString(FOLLOW + ":").append(followable.getId()).toString())
                .attrs(FollowAttrs.create(eventId, followable)).type(FOLLOW);

        return builder.build();
    }

    @Override
    public abstract Builder toBuilder();

    @Override
    public abstract FollowAttrs attrs();

    @Override
    public String getTargetId() {
        // Non-profile follows carry no target object, so the id stored in attrs is returned
        // instead. For a profile, the embedded object's own id is used.
        return attrs().target() == null ? attrs().targetId() : attrs().target().getId();
    }

    @Override
    public Followable getTarget() {
        return attrs().target();
    }

    @Override
    public BookmarkType getBookmarkType() {
        // Follows report the favorite kind, the same as schedule bookmarks.
        return BookmarkType.favorite;
    }

    @AutoValue.Builder
    public static abstract class Builder implements com.brivivel.android.app.model.briefcase.Briefcase.Builder<Builder, FollowBriefcase> {
        public abstract Builder attrs(FollowAttrs value);
    }
}
