/*
 * Turns a selected navigation menu item into an event selection by handing the item's wrapped
 * value to the navigation fragment's events presenter.
 */
package app.navigation.events;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.navigation.NavigationItem;
import com.brivivel.android.app.adapters.sections.Item;
import com.brivivel.android.app.fragments.slidingmenu.NavigationFragment;
import com.brivivel.android.app.model.events.Event;

public final class NavigationEventConsumer implements Consumer {
    public final NavigationFragment fragment;

    public NavigationEventConsumer(NavigationFragment navigationFragment) {
        this.fragment = navigationFragment;
    }

    @Override
    public final void accept(Object obj) {
        NavigationFragment navigationFragment = this.fragment;
        Item item = (NavigationItem) obj;
        // The value from get() must be an Event; any other value throws ClassCastException before
        // the presenter is called.
        navigationFragment.navigationEventsPresenter.onEventSelected((Event) item.get());
    }
}
