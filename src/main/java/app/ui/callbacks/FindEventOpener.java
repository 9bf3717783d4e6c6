/*
 * Opens the find-event screen when an event code item is chosen.
 */
package app.ui.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.delegates.EventCodeDelegate;
import com.brivivel.android.app.fragments.EventsSearchFragment;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.FindEventParams;

public final class FindEventOpener implements Consumer<EventCodeDelegate.EventCodeItem> {

    public final EventsSearchFragment fragment;

    public FindEventOpener(EventsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(EventCodeDelegate.EventCodeItem eventCodeItem) {
        // The chosen item is not used; every item leads to the same findAny parameters, so this
        // matches FindEventClickListener's navigation exactly.
        this.fragment.contentSwitcher().switchContent(ContentTypes.FIND_EVENT, FindEventParams.findAny());
    }
}
