/*
 * Action that opens the note editor for the item the GuideItemFragment shows: it builds a
 * create-note NewNoteFragment from the host activity and the item and switches the activity's
 * content to it.
 */
package app.guide.handlers;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.utils.actions.Action0;

public final class NewNoteAction implements Action0 {

    public final GuideItemFragment fragment;

    public NewNoteAction(GuideItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call() {
        GuideItemFragment guideItemFragment = this.fragment;
        // The item must be Bookmarkable, or this cast throws.
        guideItemFragment.getBaseActivity().switchContent(NewNoteFragment.newInstanceCreateNote(guideItemFragment.getBaseActivity(), (Bookmarkable) guideItemFragment.getItem()));
    }
}
