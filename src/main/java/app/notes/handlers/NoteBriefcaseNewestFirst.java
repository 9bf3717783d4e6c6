package app.notes.handlers;

import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;

import java.util.Comparator;

/**
 * Orders notes by timestamp, newest first.
 */
public final class NoteBriefcaseNewestFirst implements Comparator<NoteBriefcase> {
    public static final NoteBriefcaseNewestFirst instance = new NoteBriefcaseNewestFirst();

    @Override
    public int compare(NoteBriefcase notesEntity1, NoteBriefcase notesEntity2) {
        // The long timestamps are compared directly, so the newer note sorts first.
        return Long.compare(notesEntity2.timestamp(), notesEntity1.timestamp());
    }
}
