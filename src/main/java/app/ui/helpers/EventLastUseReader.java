/*
 * Reads when an event was last used from SharedPreferences, keyed per event ID.
 */
package app.ui.helpers;

import android.content.SharedPreferences;

import app.util.CommonHelpers;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.actions.Function;

public final class EventLastUseReader implements Function<Event, Long> {

    public final SharedPreferences prefs;

    public EventLastUseReader(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public Long apply(Event event) {
        // For event ID 42 the key becomes event_last_use_42; an event with no stored value reads
        // as 0.
        return prefs.getLong(CommonHelpers.newBuilderFromString("event_last_use_")
                .append(event.id())
                .toString(), 0L
        );
    }
}
