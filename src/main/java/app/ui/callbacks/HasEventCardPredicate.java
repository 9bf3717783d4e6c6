/*
 * Shared two-argument test that returns a Boolean saying whether the holder at the given position
 * of a holder list has a non-null event card. It checks the same lookup that EventCardSelector
 * returns.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.utils.actions.BiFunction;

import java.util.List;

public final class HasEventCardPredicate implements BiFunction {
    public static final HasEventCardPredicate INSTANCE = new HasEventCardPredicate();

    @Override
    public Object apply(Object holders, Object position) {
        return Boolean.valueOf(((FavoritesNotesByEventFragment.EventHolder) ((List) holders).get(((Integer) position).intValue())).getEventCard() != null);
    }
}
