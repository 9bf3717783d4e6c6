/*
 * Action0 adapter that forwards to the event card presenter's openLocation. The presenter is read
 * from the fragment when call runs.
 */
package app.fragments.event.listeners;

import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.utils.actions.Action0;

public final class OpenLocationAction implements Action0 {
    public final EventCardFragment fragment;

    public OpenLocationAction(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    @Override
    public final void call() {
        this.fragment.eventCardPresenter.openLocation();
    }
}
