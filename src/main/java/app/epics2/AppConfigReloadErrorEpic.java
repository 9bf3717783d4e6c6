package app.epics2;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Global epic that reacts to "APP_CONFIG_RELOAD_ERROR" actions and may record access as denied.
 */
public final class AppConfigReloadErrorEpic implements GlobalAppEpic {

    public final Persister persister;

    public AppConfigReloadErrorEpic(Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable run(Observable observable, Store globalAppStore) {
        // The handler is moved to the Schedulers.computation() scheduler because it writes to the persister
        // and reads the store.
        return CommonHelpers.applyTagToObservable("APP_CONFIG_RELOAD_ERROR", observable)
                .observeOn(Schedulers.computation())
                .switchMap(new AccessDeniedHandler(globalAppStore, persister));
    }
}
