/*
 * Stores the appearance settings cache given at construction under the APP_APPEARANCE key each
 * time the action runs.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;

import io.reactivex.rxjava3.functions.Action;

public final class AppearanceSaveAction implements Action {

    public final Persister persister;
    public final AppearanceSettings.Cache cache;

    public AppearanceSaveAction(Persister persister, AppearanceSettings.Cache cache) {
        this.persister = persister;
        this.cache = cache;
    }

    @Override
    public void run() throws Throwable {
        // Each run overwrites the stored value with the same cache object, so the write reflects
        // the cache as it is at run time; an exception from save leaves run uncaught.
        persister.save(StorageKeys.APP_APPEARANCE, cache);
    }
}
