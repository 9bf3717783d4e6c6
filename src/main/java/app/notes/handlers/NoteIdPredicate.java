/*
 * Matches a note briefcase when its id equals the note id held by the view-note fragment. That
 * note id is read at each test.
 */
package app.notes.handlers;

import com.brivivel.android.app.fragments.note.ViewNoteFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Filter {@link com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase notes}
 * by id of fragment
 */
public final class NoteIdPredicate implements Predicate<NoteBriefcase> {

    public final ViewNoteFragment fragment;

    public NoteIdPredicate(ViewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(NoteBriefcase briefcase) {
        // equals is called on the briefcase id, so a null briefcase id throws, while a null
        // fragment note id just fails the match.
        return briefcase.id().equals(fragment.noteId);
    }
}
