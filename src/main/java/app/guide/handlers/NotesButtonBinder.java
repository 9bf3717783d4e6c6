/*
 * Receives a note count as a Long, such as the one BriefcaseNotesMapper's count() emits, and has
 * the fragment's menu controller bind the toolbar's notes button with that count and fresh
 * NewNoteAction and NotesAction click handlers.
 */
package app.guide.handlers;

import android.content.Context;
import android.view.Menu;

import com.brivivel.android.app.fragments.guide.GuideItemFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class NotesButtonBinder implements Consumer {

    public final GuideItemFragment fragment;

    public NotesButtonBinder(GuideItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        final GuideItemFragment fragment = this.fragment;
        final int noteCount = ((Long) o).intValue();

        final Context ctx = fragment.getContext();
        final Menu menu = fragment.toolbar.getMenu();
        final NewNoteAction newNoteClick = new NewNoteAction(fragment);
        final NotesAction notesClick = new NotesAction(fragment);

        fragment.getMenuController().bindNotesButton(ctx, noteCount, menu,
                newNoteClick, notesClick);
    }
}
