/*
 * Keeps the persisted profile cache in step with USER_PROFILE_UPDATE actions. Each action is
 * replaced by a UserProfile.State that UserProfileSelector obtains from the store. Repeated
 * profiles are then dropped, and after a quiet second the epics module syncs that state to the
 * persister.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.data.reductor.meta.UserProfile;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate;

public final class UserProfileUpdateEpic implements GlobalAppEpic {

    public final UserProfile.EpicsModule epicsModule;
    public final Persister persister;

    public UserProfileUpdateEpic(UserProfile.EpicsModule epicsModule, Persister persister) {
        this.epicsModule = epicsModule;
        this.persister = persister;
    }

    /**
     * distinctUntilChanged compares only State.profile. For example, updates with profiles A, A
     * and B sent 200 ms apart drop the second A, and debounce passes only B's state about one
     * second after it arrives. If syncProfileCache throws, the error ends this epic's stream.
     */
    @Override
    public Observable run(Observable actions, Store getState) {

        // Drops repeats with the same profile and waits one second without new updates before
        // syncing the cache on Schedulers.computation(); no action is emitted.
        return actions.filter(new ActionTypePredicate("USER_PROFILE_UPDATE"))
            .map(new UserProfileSelector(getState))
            .distinctUntilChanged((Function<UserProfile.State, Object>) UserProfile.State::profile)
            .debounce(1L, TimeUnit.SECONDS, Schedulers.computation())
            .doOnNext((Consumer<UserProfile.State>) state -> epicsModule.syncProfileCache(persister, state))
            .switchMap(UserProfileStateMapper.instance);
    }
}
