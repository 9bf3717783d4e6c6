/*
 * Deferred navigation action. It holds an events-home fragment and a params object. When called,
 * it asks the fragment's content switcher to show EVENTS_LIST content with those params.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.EventsHomeFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.EventsListParams;
import com.brivivel.android.app.utils.actions.Action0;

public final class EventsListNavigation implements Action0 {
    public final EventsHomeFragment fragment;
    public final EventsListParams params;

    public EventsListNavigation(EventsHomeFragment fragment, EventsListParams params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public final void call() {
        // The fragment is widened to BaseAppFragment to reach contentSwitcher(). The params object
        // is the one given at construction, not one looked up when the action runs.
        BaseAppFragment baseAppFragment = fragment;
        EventsListParams params = this.params;
        baseAppFragment.contentSwitcher().switchContent(ContentTypes.EVENTS_LIST, params);
    }
}
