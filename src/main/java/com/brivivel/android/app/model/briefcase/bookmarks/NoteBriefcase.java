/*
 * Builds and exposes note bookmarks, each wrapping a NoteAttrs under the type "note". create runs
 * the shared initialize on a fresh AutoValue builder with the sync flag, then sets a random id,
 * attrs and type. The getters read the target through attrs(). A public mutable flag rides
 * alongside the value but is not serialized.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.UUID;

@AutoValue
@JsonDeserialize(builder = AutoValue_NoteBriefcase.Builder.class)
public abstract class NoteBriefcase extends BookmarkBriefcase<NoteAttrs>{
    public static final String NOTE = "note";

    @JsonIgnore
    public boolean wasFeatureRemoved = false;
    /**
     * The id is "note:" plus a random UUID, so each call makes a distinct note even for the same
     * target and text. The tags start as a list holding only the target.
     */
    public static NoteBriefcase create(String eventId, String text, Bookmarkable target, boolean isSynced) {
        Briefcase.Builder<Builder, NoteBriefcase> builder = new AutoValue_NoteBriefcase.Builder();

        initialize(builder, isSynced);

        return builder.id(CommonHelpers.newBuilderFromString(NOTE + ":")
                .append(UUID.randomUUID().toString()).toString())
                .attrs(NoteAttrs.create(eventId, text, target)).type(NOTE).build();

    }

    @Override
    public abstract Builder toBuilder();

    @Override
    public abstract NoteAttrs attrs();

    @Override
    public Bookmarkable getTarget() {
        return attrs().target();
    }

    @Override
    public String getTargetId() {
        // Returns an empty string rather than null when the note has no target.
        return attrs().target() != null ? attrs().target().getId() : "";
    }

    @Override
    public BookmarkType getBookmarkType() {
        return BookmarkType.note;
    }

    @AutoValue.Builder
    public static abstract class Builder implements com.brivivel.android.app.model.briefcase.Briefcase.Builder<Builder, NoteBriefcase> {
        public abstract Builder attrs(NoteAttrs value);
    }
}
