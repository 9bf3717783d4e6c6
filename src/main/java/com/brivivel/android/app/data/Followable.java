package com.brivivel.android.app.data;

import com.brivivel.android.app.model.briefcase.bookmarks.FollowAttrs;

/**
 * Something the user can follow: an attendee, speaker, sponsor, exhibitor or place.
 */
public interface Followable extends Bookmarkable {
    FollowAttrs.FollowType getFollowType();
}
