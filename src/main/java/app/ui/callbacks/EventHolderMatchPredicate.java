/*
 * Filters favourite event holders by a search string fixed at construction. Each test delegates to
 * Utils.match with the filter and the holder, so the matching rules live there.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Predicate;

public final class EventHolderMatchPredicate implements Predicate {
    public final String filter;

    public EventHolderMatchPredicate(String filter) {
        this.filter = filter;
    }

    public boolean test(Object obj) {
        String filter = this.filter;
        FavoritesNotesByEventFragment.EventHolder eventHolder = (FavoritesNotesByEventFragment.EventHolder) obj;
        return Utils.match(filter, eventHolder);
    }
}
