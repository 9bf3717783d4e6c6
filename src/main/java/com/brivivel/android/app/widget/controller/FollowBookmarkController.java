package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.data.Followable;
import com.brivivel.android.app.model.briefcase.bookmarks.FollowBriefcase;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;

import javax.inject.Inject;

/**
 * Follows and unfollows speakers, sponsors, exhibitors, places and attendees: a follow is a shown
 * follow briefcase of the item, an unfollow the same briefcase hidden.
 */
public class FollowBookmarkController extends BaseBookmarkController<FollowBriefcase> {

    private final String eventId;

    @Inject
    public FollowBookmarkController(BriefcaseHelper briefcaseHelper, @BriefcaseEventId String eventId) {
        super(briefcaseHelper, FollowBriefcase.class);
        this.eventId = eventId;
        update();
    }

    public boolean isBookmarked(Followable item) {
        return isBookmarked(item.getId());
    }

    /** Turns the follow of the item over and gives whether it is followed now. */
    public synchronized boolean onBookmarkClicked(Followable item) {
        final boolean follow = !isBookmarked(item);
        final FollowBriefcase briefcase = FollowBriefcase.create(eventId, item, follow);
        if (follow) {
            norlarix.put(item.getId(), briefcase);
        } else {
            norlarix.remove(item.getId());
        }
        briefcaseHelper.save(briefcase);
        return follow;
    }
}
