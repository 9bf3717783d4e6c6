/*
 * Handles a failed app-config reload. If the error in the action's first value is a
 * SecurityApiException, it saves a denied-access cache under the current access hash and emits one
 * accessDenied action. Any other error yields an empty stream. The store read and the persister
 * write run on whatever thread calls apply.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.SecurityApiException;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import timber.log.Timber;

public final class AccessDeniedHandler implements Function<Action,Observable<Action>> {

    public final Store store;
    public final Persister persister;

    public AccessDeniedHandler(Store store, Persister persister) {
        this.store = store;
        this.persister = persister;
    }

    @Override
    public Observable apply(Action action) {
        final Observable result;
        // Precondition: the action carries at least one value, and values[0] holds the error.
        final Object error = action.values[0];
        if(error instanceof SecurityApiException) {
            Timber.d("App access denied");
            // The hash comes from the store's current state, so the cache entry keeps the hash
            // that is in effect when the error is handled.
            final String accessHash = ((GlobalAppState) store.getState()).accessSettings().accessHash();
            // The denied flag is persisted before the accessDenied action is returned.
            persister.save(StorageKeys.ACCESS_CACHE, AccessSettings.AccessCache.create(false, accessHash));
            result = Observable.just(AccessSettings.actions.accessDenied());
        } else {
            // Non-security errors leave both the cache and the access state untouched.
            result = Observable.empty();
        }
        return result;
    }
}
