/*
 * Builds and exposes schedule bookmarks for sessions, each wrapping a ScheduleAttrs under the type
 * "schedule". create runs the shared initialize on an AutoValue builder, then sets an id derived
 * from the session, the attrs and the type. Lookups go through the stored session id, because no
 * target object is kept.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.features.items.Session;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = AutoValue_ScheduleBriefcase.Builder.class)
public abstract class ScheduleBriefcase extends BookmarkBriefcase<ScheduleAttrs> {

    public static final String SCHEDULE = "schedule";

    /**
     * Requires a non-null session, since its id is read twice. The id prefix is "session:", not
     * the SCHEDULE constant, so ids and type strings differ. For example, a session with id 42
     * gives id "session:42" and type "schedule".
     */
    public static ScheduleBriefcase create(String eventId, Session session, int reminder, boolean isSynced) {
        Briefcase.Builder<Builder, ScheduleBriefcase> builder = new AutoValue_ScheduleBriefcase.Builder();

        initialize(builder, isSynced);

        return builder.id(CommonHelpers.newBuilderFromString("session:")
                .append(session.getId()).toString())
                .attrs(ScheduleAttrs.create(eventId, session.getId(), reminder)).type(SCHEDULE).build();
    }

    @Override
    public abstract Builder toBuilder();

    @Override
    public abstract ScheduleAttrs attrs();

    @Override
    public Bookmarkable getTarget() {
        // Schedule bookmarks never embed a target, so this is always null. Callers must resolve
        // the session through getTargetId.
        return null;
    }

    @Override
    public String getTargetId() {
        return attrs().session();
    }

    @Override
    public BookmarkType getBookmarkType() {
        // Schedules report the favorite kind, like follows.
        return BookmarkType.favorite;
    }

    @AutoValue.Builder
    public static abstract class Builder implements com.brivivel.android.app.model.briefcase.Briefcase.Builder<Builder, ScheduleBriefcase> {
        public abstract Builder attrs(ScheduleAttrs value);
    }
}
