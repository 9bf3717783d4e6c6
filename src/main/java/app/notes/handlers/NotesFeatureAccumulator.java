/*
 * Reducer step that folds bookmarkable features into one string set: the fragment adds each
 * feature's items, and the same mutated set is returned as the next accumulator.
 */
package app.notes.handlers;

import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.features.BookmarkableFeature;

import io.reactivex.rxjava3.functions.BiFunction;

import java.util.HashSet;

public final class NotesFeatureAccumulator implements BiFunction<HashSet<String>, BookmarkableFeature, HashSet<String>> {
    public final NotesFragment fragment;

    public NotesFeatureAccumulator(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final HashSet<String> apply(HashSet<String> set, BookmarkableFeature feature) {
        fragment.addFeatureItems(set, feature);
        return set;
    }

}
