/*
 * Rx callback that orders each incoming events list through Utils.sortEventsByLRU, using the
 * presenter's global preferences, and then sends that list to the view.
 */
package app.menu.callbacks;

import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenterImpl;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class LruSortedEventsConsumer implements Consumer {

    public final MenuNavigationEventsPresenterImpl presenter;

    @Override
    public void accept(Object list) {
        // The sort must come before the hand-off, because the EventsReceivedConsumer receives this
        // same list object, not a copy.
        Utils.sortEventsByLRU((List) list, presenter.globalPreferences);
        presenter.withView(new EventsReceivedConsumer((List) list));
    }

    public LruSortedEventsConsumer(MenuNavigationEventsPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
