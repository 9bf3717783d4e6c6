/*
 * Consumer that sorts a list of event holders in place. The caller's own list is reordered, and no
 * new list is returned.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collections;
import java.util.List;

public final class NotesListSorter implements Consumer<List<FavoritesNotesByEventFragment.EventHolder>> {
    public final FavoritesNotesByEventFragment fragment;

    public NotesListSorter(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(List<FavoritesNotesByEventFragment.EventHolder> list) {
        FavoritesNotesByEventFragment fragment = this.fragment;
        // Collections.sort is stable, so holders with equal keys keep their relative order. With
        // keys from EventHolderSortKey and an ascending comparison, [x, abc, y] with mAppId "abc"
        // becomes [abc, x, y].
        Collections.sort(list, Utils.compareBy(new EventHolderSortKey(fragment)));
    }
}
