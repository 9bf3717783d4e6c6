/*
 * Logs an error from the view-note stream as a Timber warning, then closes the fragment.
 */
package app.notes.handlers;

import com.brivivel.android.app.fragments.note.ViewNoteFragment;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;
public final class ViewNoteErrorHandler implements Consumer<Throwable> {

    public final ViewNoteFragment fragment;

    public ViewNoteErrorHandler(ViewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.w(throwable, "View note error");
        fragment.closeFragment();
    }
}
