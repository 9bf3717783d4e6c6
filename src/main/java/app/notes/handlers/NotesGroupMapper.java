/*
 * Raw-typed mapper that turns a list into an Observable emitting one sorted list of visible notes.
 */
package app.notes.handlers;

import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Objects;

public final class NotesGroupMapper implements Function {
    public final NotesFragment fragment;

    public NotesGroupMapper(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object o) {
        // A non-list input fails the cast, and a null list is rejected with "source is null".
        List<?> briefcase = (List<?>) o;
        Objects.requireNonNull(briefcase, "source is null");
        // Items that are not NoteBriefcase are dropped by ofType and hidden or out-of-scope notes
        // by NoteVisibilityPredicate, then the rest are sorted newest first into a single
        // emission.
        return Observable.fromIterable(briefcase)
                .ofType(NoteBriefcase.class)
                .filter(new NoteVisibilityPredicate(fragment))
                .toSortedList(NoteBriefcaseNewestFirst.instance)
                .toObservable();
    }
}
