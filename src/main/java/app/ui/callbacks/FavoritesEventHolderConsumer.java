/*
 * Turns a position into an item. It takes an Integer index, looks the item up in the adapter's
 * items and passes it to the wrapped consumer. The index must lie within items.
 */
package app.ui.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;

public final class FavoritesEventHolderConsumer implements Consumer {
    public final FavoritesNotesByEventFragment.EventFavoritesAdapter adapter;
    public final Consumer consumer;

    public FavoritesEventHolderConsumer(FavoritesNotesByEventFragment.EventFavoritesAdapter eventFavoritesAdapter, Consumer consumer) {
        this.adapter = eventFavoritesAdapter;
        this.consumer = consumer;
    }

    @Override
    public void accept(Object obj) {
        this.consumer.accept(this.adapter.items.get((Integer) obj));
    }
}
