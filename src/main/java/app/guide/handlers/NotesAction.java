/*
 * Action that opens the notes list for the item the GuideItemFragment shows, creating a
 * NotesFragment from the host activity and the item and handing it to the activity's
 * switchContent.
 */
package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.utils.actions.Action0;

public final class NotesAction implements Action0 {


    public final GuideItemFragment fragment;

    public NotesAction(GuideItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call() {
        GuideItemFragment<?> guideItemFragment = this.fragment;
        NotesFragment notesFragment = NotesFragment.newInstance(guideItemFragment.getBaseActivity(), guideItemFragment.getItem());
        guideItemFragment.getBaseActivity().switchContent(notesFragment);
    }
}
