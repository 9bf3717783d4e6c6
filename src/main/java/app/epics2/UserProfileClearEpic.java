/*
 * Clears the user profile once clear actions settle. META_ACTION_CLEAR actions are debounced, the
 * epics module then clears the profile through the persister using the last action, and the stream
 * emits nothing.
 */
package app.epics2;

import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.data.reductor.meta.UserProfile;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class UserProfileClearEpic implements GlobalAppEpic {

    public final UserProfile.EpicsModule epicsModule;
    /**
     * Passed into the clearing call, not used directly here.
     */
    public final Persister persister;

    public UserProfileClearEpic(UserProfile.EpicsModule epicsModule, Persister persister) {
        this.epicsModule = epicsModule;
        this.persister = persister;
    }

    /**
     * Debounce example: clear actions at 0 s and 0.5 s lead to one clearing at about 1.5 s, using
     * the second action. A lone action is handled one second after it arrives.
     */
    @Override
    public Observable run(Observable observable, Store store) {
        // Every step after the filter sees only clear actions; the 1-second step on Schedulers.computation()
        // comes before the clearing.
        return observable
                .filter(new ActionTypePredicate("META_ACTION_CLEAR"))
                .debounce(1L, TimeUnit.SECONDS, Schedulers.computation())
                .doOnNext((Consumer<Action>) action -> epicsModule.clearProfileOnClean(persister, action))
                .switchMap(EmptyActionMapper.INSTANCE);
    }
}
