/*
 * Action0 adapter that forwards to the event card presenter's openOrganization. The presenter is
 * read from the fragment each time call runs.
 */
package app.fragments.event.listeners;

import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.utils.actions.Action0;

public final class OpenOrganizationAction implements Action0 {
    public final EventCardFragment fragment;

    public OpenOrganizationAction(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    @Override
    public final void call() {
        this.fragment.eventCardPresenter.openOrganization();
    }
}
