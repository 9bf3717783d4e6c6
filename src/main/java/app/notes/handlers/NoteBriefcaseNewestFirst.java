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
        // The long difference is cut to int, so gaps beyond the int range can flip the sign and
        // misorder notes.
        return (int) (notesEntity2.timestamp() - notesEntity1.timestamp());
    }
}
