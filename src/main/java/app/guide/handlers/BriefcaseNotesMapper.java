package app.guide.handlers;

import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Objects;

/**
 * Turns a list of notes into the subset attached to the fragment's current item.
 */
public final class BriefcaseNotesMapper implements Function {

    public final GuideItemFragment fragment;

    public BriefcaseNotesMapper(GuideItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object o) {
        final GuideItemFragment fragment = this.fragment;
        final List notes = (List<NoteBriefcase>) o;

        // A null list fails here with a clear message, before the stream is built.
        Objects.requireNonNull(notes, "source is null");
        // keeps only the NoteBriefcase entries that belong to the fragment's item
        final Observable observable = Observable.fromIterable(notes)
                .ofType(NoteBriefcase.class)
                .filter(new NoteTargetPredicate(fragment));
        // The filtered stream is counted and returned as a single result, not as separate items.
        return observable.count();
    }
}
