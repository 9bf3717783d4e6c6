/*
 * Handles a click on an event in the events list by taking one of three paths: open the event
 * itself, show its event card, or show an access-denied alert.
 */
package app.ui.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.EventsFragment;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confa5qt0s.R;

public final class EventClickConsumer2 implements Consumer {
    public final EventsFragment fragment;

    public EventClickConsumer2(EventsFragment eventsFragment) {
        this.fragment = eventsFragment;
    }

    @Override
    public final void accept(Object obj) {
        EventsFragment eventsFragment = this.fragment;
        Event event = (Event) obj;
        // The open flag comes from EventOpenFlagSupplier, with false given to Utils.nullSafe as
        // the fallback. Only when that flag is set and access is granted is the event marked
        // opened in mGlobalPrefs and started in its own activity.
        if (Utils.nullSafe(new EventOpenFlagSupplier(event), Boolean.valueOf(false)).booleanValue() && event.access()) {
            Utils.eventOpened(event.id(), eventsFragment.mGlobalPrefs);
            eventsFragment.startActivity(IntentUtils.createOpenEventIntent(eventsFragment.getActivity(), eventsFragment.appId, event.id()));
        } else if (event.access()) {
            eventsFragment.keenHelper.reportOpenEventProfile(event.id());
            eventsFragment.contentSwitcher().switchContent(ContentTypes.EVENT_CARD, EventCardParams.forSimpleEvent(event));
        } else {
            Utils.showAlert(eventsFragment.getBaseActivity(), eventsFragment.getString(R.string.event_access_denied));
        }
    }
}
