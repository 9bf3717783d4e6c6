/*
 * Persists the attendees after an update action. It takes the list and the next-page cursor from
 * the action, adds the current sorting and available filters from the app-stage state, and saves
 * all four as one Attendees.Cache under the attendees key.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.github.andrewoma.dexx.collection.List;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class CacheAttendees implements Consumer<Object> {

    public final Cursor appStageCursor;
    public final Persister persister;

    public CacheAttendees(Cursor appStageCursor, Persister persister) {
        this.appStageCursor = appStageCursor;
        this.persister = persister;
    }

    @Override
    public void accept(Object object) {
        final Action action = (Action) object;
        // Expects values[0] to be a dexx List and values[1] a String cursor; any other layout
        // fails with a cast or index exception.
        final List items = (List) action.values[0];
        final String nextPageCursor = (String) action.values[1];
        // Sorting and filters come from the store rather than the action, so they reflect state
        // when this consumer runs.
        final Attendees.State attendeesState = ((AppStageState) appStageCursor.getState()).attendees();
        final String sorting = attendeesState.sorting();
        final AttendeeAvailableFilters filters = attendeesState.attendeeAvailableFilters();
        // asList turns the dexx list into a java.util.List for the cache.
        final Attendees.Cache cache = Attendees.Cache.create(items.asList(), nextPageCursor, sorting, filters);
        persister.save(StorageKeys.ATTENDEES, cache);
        Timber.d("attendees cached, size = %d, sorting = %s", items.size(), sorting);
    }
}
