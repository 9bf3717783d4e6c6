/*
 * Adapts a timeline feed entry to SocialContentWrapper. Its behavior depends on the runtime
 * subtype: photo entries supply a URL and a title, and every other entry is read as a post entry
 * with text. Like the details adapter, hide and like write into the wrapped entry, so whoever
 * holds that entry sees the changes.
 */
package com.brivivel.android.app.mvp.timeline;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.model.timeline.attachment.Attachment;

import java.util.List;

public class PostWrapperImpl implements SocialContentWrapper {

    private final AbstractTimeLineContentEntry entry;

    public PostWrapperImpl(AbstractTimeLineContentEntry entry) {
        this.entry = entry;
    }

    @Override
    public List<Attachment> getAttachments() {
        return entry.attachments;
    }

    @Override
    public String getDownloadUrl() {
        // Only photo entries have a download URL. Every other entry gets an empty string instead
        // of null.
        if (entry instanceof TimeLinePhotoContentEntry) {
            return ((TimeLinePhotoContentEntry) entry).attrs.url;
        } else {
            return "";
        }
    }

    @Override
    public String getId() {
        return entry.id;
    }

    @Override
    public Attendee getOwner() {
        return entry.owner;
    }

    @Override
    public String getRevision() {
        return entry.rev;
    }

    @Override
    public String getText() {
        // Any entry that is not a photo is cast to TimeLinePostContentEntry. A different subtype
        // would throw ClassCastException here.
        if (entry instanceof TimeLinePhotoContentEntry) {
            return ((TimeLinePhotoContentEntry) entry).attrs.title;
        } else {
            return ((TimeLinePostContentEntry) entry).attrs.text;
        }
    }

    @Override
    public void hide() {
        // Replaces hidden with a copy whose status is true. The entry itself stays the same
        // object, so other holders see the new value.
        entry.hidden = entry.hidden.withStatus(true);
    }

    @Override
    public boolean isCommented() {
        return entry.isReplied;
    }

    @Override
    public boolean isDelivered() {
        // Delivered means the entry has a revision, that is, rev is non-null.
        return entry.rev != null;
    }

    @Override
    public boolean isHidden() {
        return entry.hidden.status();
    }

    @Override
    public boolean isHiddenBy(String attendeeId) {
        // The given id is the receiver, so a null by() gives false, while a null attendeeId throws
        // NullPointerException.
        return attendeeId.equals(entry.hidden.by());
    }

    @Override
    public boolean isLiked() {
        return entry.isLiked;
    }

    @Override
    public void like(boolean like) {
        entry.isLiked = like;
    }

}
