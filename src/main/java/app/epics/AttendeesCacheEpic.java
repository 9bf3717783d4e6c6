package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Caches attendees: ATTENDEES_UPDATED actions are debounced by 5 seconds, the last one triggers
 * CacheAttendees with the stage cursor and persister, and nothing is emitted.
 */
public final class AttendeesCacheEpic implements AppStageEpic {

    public final Persister persister;

    public AttendeesCacheEpic(final Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable run(final Observable actions,
                          final Cursor cursor) {
        // A steady run of updates less than 5 s apart delays the save until the updates pause,
        // then saves once.
        return CommonHelpers.applyTagToObservable("ATTENDEES_UPDATED", actions)
                .debounce(5, TimeUnit.SECONDS, Schedulers.computation())
                .doOnNext(new CacheAttendees(cursor, persister))
                .switchMap(EmptyActionObservable.INSTANCE);
    }
}
