/*
 * Caches app settings: each APP_SETTINGS_UPDATED action that outlasts a 5-millisecond debounce has
 * its settings saved through the persister, and the epic sends no actions back.
 */
package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class AppSettingsCacheEpic implements AppStageEpic {

    public final Persister persister;

    public AppSettingsCacheEpic(final Persister persister) {
        this.persister = persister;
    }

    @Override
    public Observable run(final Observable actions,
                          final Cursor ignored) {
        // Updates arriving less than 5 ms apart collapse to the last one; mapping to an empty
        // stream makes the save a pure side effect.
        return CommonHelpers.applyTagToObservable("APP_SETTINGS_UPDATED", actions)
                .debounce(5, TimeUnit.MILLISECONDS, Schedulers.computation())
                .doOnNext(new HubSettingsCacher(persister))
                .switchMap(AppSettingsUpdateEmptyMapper.INSTANCE);
    }
}
