/*
 * Holds one app stage config and saves it under APP_STAGE_CONFIG when run is called. Because an Rx
 * Action takes no arguments, the value must be supplied at construction.
 */
package app.epics;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;

import io.reactivex.rxjava3.functions.Action;

public final class SaveAppStageConfig implements Action {

    public final Persister persister;
    public final AppStageConfig appStageConfig;

    public SaveAppStageConfig(Persister persister, AppStageConfig appStageConfig) {
        this.persister = persister;
        this.appStageConfig = appStageConfig;
    }

    @Override
    public void run() {
        persister.save(StorageKeys.APP_STAGE_CONFIG, appStageConfig);
    }
}
