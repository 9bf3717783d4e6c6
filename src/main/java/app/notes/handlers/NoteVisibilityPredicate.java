package app.notes.handlers;

import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Decides whether a note appears in the notes list.
 */
public final class NoteVisibilityPredicate implements Predicate<NoteBriefcase> {
    public final NotesFragment fragment;

    public NoteVisibilityPredicate(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(NoteBriefcase noteBriefcase) {
        // Show note if it's not hidden, has a target, matches the selected target (if any) and belongs to the current event
        return !noteBriefcase.isBriefcaseHidden() &&
                noteBriefcase.getTarget() != null &&
                (fragment.taggableTarget == null || fragment.taggableTarget.getId().equals(noteBriefcase.getTargetId())) &&
                fragment.mBriefcaseEventId.equals(noteBriefcase.getEventId());
    }
}
