/*
 * Clears saved events: each META_ACTION_CLEAR action is handed to ClearSavedEvents with the
 * persister, a newer clear replacing the previous inner stream.
 */
package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public final class ClearActionCacheEpic implements GlobalAppEpic {

    public final Persister persister;

    public ClearActionCacheEpic(final Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable run(final Observable actions,
                          final Store ignored) {
        // The Store passed in is not used; only the action stream matters.
        return CommonHelpers.applyTagToObservable("META_ACTION_CLEAR", actions)
                .switchMap(new ClearSavedEvents(persister));
    }
}
