/*
 * Emits the first note briefcase in a list whose id matches the fragment's note id. When none
 * matches, it completes without emitting.
 */
package app.notes.handlers;

import com.brivivel.android.app.fragments.note.ViewNoteFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Objects;

public final class NoteBriefcaseStream implements Function<List<NoteBriefcase>, Observable<NoteBriefcase>> {

    public final ViewNoteFragment fragment;

    public NoteBriefcaseStream(ViewNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<NoteBriefcase> apply(List<NoteBriefcase> noteNorlarix) {
        // A null list fails here with a NullPointerException carrying this message.
        Objects.requireNonNull(noteNorlarix, "source is null");
        // firstElement stops at the first match, so when ids repeat only the earliest entry is
        // emitted.
        return Observable.fromIterable(noteNorlarix)
                .ofType(NoteBriefcase.class)
                .filter(new NoteIdPredicate(fragment))
                .firstElement()
                .toObservable();
    }
}
