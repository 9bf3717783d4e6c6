/*
 * Shared two-argument function that takes a list of event holders and an Integer position and
 * returns the event card of the holder at that position, which may be null.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.utils.actions.BiFunction;

import java.util.List;

public final class EventCardSelector implements BiFunction {
    public static final EventCardSelector INSTANCE = new EventCardSelector();

    @Override
    public Object apply(Object holders, Object position) {
        return ((FavoritesNotesByEventFragment.EventHolder) ((List) holders).get(((Integer) position).intValue())).getEventCard();
    }
}
