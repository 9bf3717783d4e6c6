/*
 * Accepts a NoteBriefcase only when it is not hidden and its target id equals the id of the
 * fragment's current item; BriefcaseNotesMapper uses it to pick the notes it counts.
 */
package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;

import io.reactivex.rxjava3.functions.Predicate;

public final class NoteTargetPredicate implements Predicate {


    public final GuideItemFragment fragment;

    public NoteTargetPredicate(GuideItemFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean test(Object o) {
        final GuideItemFragment fragment = this.fragment;
        final NoteBriefcase item = (NoteBriefcase) o;


        // The hidden check runs first, so ids are compared only for visible notes.
        return !item.isBriefcaseHidden() &&
                fragment.getItem().getId().equals(item.getTargetId());
    }
}
