package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventJoinResponse;
import com.brivivel.android.app.mvp.Presenter;
import com.brivivel.android.app.ui.navigation.params.FindEventParams;

/**
 * Looks an event up by the code the user typed: a public code finds an event, a password checks
 * the user in to a known event.
 */
public interface EventCodePresenter<V extends EventCodePresenter.View> extends Presenter<V> {

    void findEvent(FindEventParams params, String eventCode);

    interface View {
        void onEventLookupError(Throwable error);

        void onEventNotFound();
    }

    /** The view of the event password screen, told the join result. */
    interface ViewPassword extends View {
        void onEventFound(EventJoinResponse joinResponse);
    }

    /** The view of the find event screen, told the event found under the code. */
    interface ViewFind extends View {
        void onEventFound(String uniqueName, Event event);
    }

    interface EventPasswordPresenter extends EventCodePresenter<ViewPassword> {
    }

    interface FindEventPresenter extends EventCodePresenter<ViewFind> {
    }
}
