/*
 * Reacts to authentication failures of the user profile. USER_PROFILE_ERROR actions whose first
 * value is an auth error are debounced for five seconds. The profile is then cleared through the
 * epics module and the persister, and the action is switch-mapped through ProfileAuthErrorMapper.
 */
package app.epics2;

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

public final class UserProfileEpic implements GlobalAppEpic {

    public final UserProfile.EpicsModule epicsModule;
    public final Persister persister;

    public UserProfileEpic(UserProfile.EpicsModule epicsModule, Persister persister) {
        this.epicsModule = epicsModule;
        this.persister = persister;
    }

    /**
     * Example: errors at 0, 2 and 4 s cause a single clearing at about 9 s, using the last error;
     * isolated errors each clear five seconds later.
     */
    @Override
    public Observable run(Observable observable, Store globalAppStore) {
        return observable
                .filter(UserProfileErrorPredicate.INSTANCE)
                .debounce(5L, TimeUnit.SECONDS, Schedulers.computation())
                .doOnNext((Consumer<Action>) action -> epicsModule.clearProfileOnAuthError(persister, action))
                .switchMap(ProfileAuthErrorMapper.instance);
    }
}
