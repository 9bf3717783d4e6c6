/*
 * Watches the store's state for appearance settings and hands each new value that has data to
 * AppearanceCacheSaveFunction, emitting whatever that step returns.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public final class AppearanceSyncEpic implements GlobalAppEpic {

    public final Persister persister;

    public AppearanceSyncEpic(Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable run(Observable actions, Store getState) {
        // The 200 ms delay runs on the Android main thread, and distinctUntilChanged skips states
        // whose settings equal the last one. switchMap drops an older value's save stream once a
        // newer value arrives, so a quick change from A to B to C mostly ends with only C saved.
        return RxUtils.asObservable((Store<GlobalAppState>) getState)
            .delay(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map(GlobalAppState::appearanceSettings)
            .filter(AppearanceSettings.State::hasData)
            .distinctUntilChanged()
            .switchMap(new AppearanceCacheSaveFunction(persister));
    }
}
