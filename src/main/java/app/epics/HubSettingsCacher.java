package app.epics;

import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

/**
 * Saves the hub settings carried by an action under the hub settings storage key, then logs them
 * at debug level.
 */
public final class HubSettingsCacher implements Consumer<Action> {

    public final Persister persister;

    public HubSettingsCacher(final Persister persister) {
        this.persister = persister;
    }

    @Override
    public void accept(final Action action) {
        // The first action value must be a HubSettings; anything else fails with a
        // ClassCastException before anything is saved.
        final HubSettings appSettings = (HubSettings) action.values[0];
        persister.save(StorageKeys.HUB_SETTINGS, appSettings);
        Timber.d("App settings cached: %s", appSettings);
    }
}
