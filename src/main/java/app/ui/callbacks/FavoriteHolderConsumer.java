/*
 * Turns a position callback into an item callback. It looks up the adapter's item at the given
 * position and passes that item to the wrapped consumer.
 */
package app.ui.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;

public final class FavoriteHolderConsumer implements Consumer {
    public final FavoritesNotesByEventFragment.EventFavoritesAdapter adapter;
    public final Consumer consumer;

    public FavoriteHolderConsumer(FavoritesNotesByEventFragment.EventFavoritesAdapter eventFavoritesAdapter, Consumer consumer) {
        this.adapter = eventFavoritesAdapter;
        this.consumer = consumer;
    }

    @Override
    public void accept(Object value) {
        Integer position = (Integer) value;
        // The item is read when the callback fires, so it reflects the adapter's items at that
        // moment, not at construction.
        this.consumer.accept(this.adapter.items.get(position));
    }
}
