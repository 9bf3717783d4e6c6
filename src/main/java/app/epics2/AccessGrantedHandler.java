/*
 * Records a grant of app access after a config action. When the global state does not yet show
 * access, it persists an access cache with the flag true and the current hash, then emits
 * accessGranted. When access is already set it emits nothing, so repeated config actions neither
 * rewrite the cache nor dispatch again.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import timber.log.Timber;

public final class AccessGrantedHandler implements Function<Action, Observable<Action>> {
    public final Store store;
    public final Persister persister;

    public AccessGrantedHandler(Store store, Persister persister) {
        this.store = store;
        this.persister = persister;
    }

    @Override
    public Observable apply(Action action) {
        // Only caches and dispatches when access was not granted yet
        if(!((GlobalAppState) store.getState()).accessSettings().access()) {
            // The state is read again here; the stored hash is kept as is and only the granted
            // flag is set to true.
            final String accessHash = ((GlobalAppState) store.getState()).accessSettings().accessHash();
            persister.save(StorageKeys.ACCESS_CACHE, AccessSettings.AccessCache.create(true, accessHash));
            Timber.d("App access granted and cached");
            return Observable.just(AccessSettings.actions.accessGranted());
        } else {
            // This branch keeps the handler idempotent across repeated APP_CONFIG_UPDATED or
            // APP_CONFIG_NOT_MODIFIED actions from AppConfigAccessEpic.
            return Observable.empty();
        }
    }
}
