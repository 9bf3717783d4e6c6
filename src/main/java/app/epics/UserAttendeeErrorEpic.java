package app.epics;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.data.reductor.UserAttendee;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Resets the attendee cache after a clear action or an RPC attendee error, debounced by 5 seconds,
 * and emits no actions itself.
 */
public final class UserAttendeeErrorEpic implements AppStageEpic {

    public final UserAttendee.EpicsModule epicsModule;
    public final Persister persister;

    public UserAttendeeErrorEpic(final UserAttendee.EpicsModule epicsModule,
                                 final Persister persister) {
        this.epicsModule = epicsModule;
        this.persister = persister;
    }

    @Override
    public Observable run(final Observable actions,
                          final Cursor ignored) {
        // A burst of matching actions less than 5 s apart triggers one reset, using the last
        // action; the epics module receives the persister and that action.
        return actions
                .filter(ClearOrAttendeeErrorFilter.INSTANCE)
                .debounce(5, TimeUnit.SECONDS, Schedulers.computation())
                .doOnNext((Consumer<Action>) action -> epicsModule.resetAttendeeCache(persister, action))
                .switchMap(AttendeeErrorEmptyMapper.INSTANCE);
    }
}
