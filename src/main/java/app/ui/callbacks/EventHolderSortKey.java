/*
 * Key function for event holders, used by NotesListSorter through Utils.compareBy. It compares
 * each holder's id with the fragment's app id and returns an int key.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.utils.actions.Function;

public final class EventHolderSortKey implements Function {
    public final FavoritesNotesByEventFragment fragment;

    public EventHolderSortKey(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object o) {
        FavoritesNotesByEventFragment fragment = this.fragment;
        FavoritesNotesByEventFragment.EventHolder holder = (FavoritesNotesByEventFragment.EventHolder) o;
        // the app's own entry sorts first
        return !holder.getId().equals(fragment.mAppId) ? 1 : 0;
    }
}
