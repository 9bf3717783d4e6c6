package com.brivivel.android.app.data;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.bookmarks.FollowAttrs;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Something the user can follow. Only profile follows keep their target in the briefcase, so a
 * stored target is read back as an Attendee.
 */
@JsonDeserialize(as = Attendee.class)
public interface Followable extends Identifiable {
    FollowAttrs.FollowType getFollowType();
}
