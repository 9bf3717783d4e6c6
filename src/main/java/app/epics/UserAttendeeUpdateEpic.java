/*
 * Persists or clears the user attendee after USER_ATTENDEE_UPDATE actions settle: the actions are
 * debounced, then each surviving action is handed, together with the persister, to the
 * UserAttendee epics module.
 */
package app.epics;

import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.data.reductor.UserAttendee;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class UserAttendeeUpdateEpic implements AppStageEpic {

    public final UserAttendee.EpicsModule module;
    public final Persister persister;

    public UserAttendeeUpdateEpic(UserAttendee.EpicsModule module, final Persister persister) {
        this.module = module;
        this.persister = persister;
    }

    @Override
    public Observable run(Observable<Action> actions, Cursor<AppStageState> appStageStateCursor) {
        // Debounce lets an action through only after five seconds without a newer one, so a burst
        // of updates leads to one persistence call with the last action. The timer fires on the
        // computation scheduler, so the persister is called from that thread.
        Observable<Action> filteredActions = actions.filter(new ActionTypePredicate("USER_ATTENDEE_UPDATE"));
        // The action stream passes through o(5, SECONDS) on Schedulers.computation() before it reaches the persister.
        return filteredActions
                .debounce(5, TimeUnit.SECONDS, Schedulers.computation())
                .doOnNext(persistOrClearUser())
                .switchMap((Function) EmptyEpicResultMapper.INSTANCE);
    }

    /**
     * An exception thrown by cacheOrClearAttendee propagates out of doOnNext and terminates the
     * returned stream.
     */
    private Consumer<Action> persistOrClearUser() {
        return new Consumer<Action>() {
            @Override
            public void accept(Action action) throws Exception {
                module.cacheOrClearAttendee(persister, action);
            }
        };
    }
}
