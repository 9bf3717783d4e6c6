/*
 * Exposes app settings from the reductor store and lets callers change the access code. Reads use
 * the AppSettings cursor, while reload and setAccessCode dispatch actions. setAccessCode also asks
 * AppConfigsProvider to reload, tying a settings change to a config refetch.
 */
package com.brivivel.android.app.providers.datasets;

import app.ads.order.AppSettingsOptional;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.CoroutineUtilsKt;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import io.reactivex.rxjava3.core.Observable;

import kotlinx.coroutines.flow.Flow;

/**
 * Provides in-memory state of app settings.
 */
public class AppSettingsProvider {

    private final Dispatcher dispatcher;
    private final Cursor<AppSettings.State> appSettingsCursor;
    private final AppConfigsProvider appConfigsProvider;

    public AppSettingsProvider(Dispatcher dispatcher,
                               Cursor<AppSettings.State> appSettingsCursor,
                               AppConfigsProvider appConfigsProvider) {
        this.dispatcher = dispatcher;
        this.appSettingsCursor = appSettingsCursor;
        this.appConfigsProvider = appConfigsProvider;
    }

    public HubSettings getHubSettings() {
        return appSettingsCursor.getState().settings();
    }

    public Observable<AppSettings.State> settingsUpdates() {
        final AppSettings.ViewState viewState = appSettingsCursor.getState().viewState();
        // Unlike config updates, there is no time-based recheck: a reload is dispatched only when
        // no data is present and none is loading, and only at call time.
        if (!viewState.hasData() && !viewState.loading()) {
            reload();
        }

        return RxUtils.asObservable(appSettingsCursor);
    }

    public Observable<HubSettings> hubSettingsUpdates() {
        // Built on settingsUpdates, so calling it can dispatch the same reload.
        return settingsUpdates()
                .map(AppSettingsOptional.INSTANCE)
                .compose(RxUtils.filterOptionalPresent());
    }

    public Flow<AppSettings.State> settingsUpdatesFlow() {
        return CoroutineUtilsKt.asFlow(appSettingsCursor);
    }

    public void reload() {
        dispatcher.dispatch(AppSettings.actions.reload());
    }

    public void setAccessCode(String accessCode) {
        // A null code skips hashing and dispatches a null hash; otherwise only the hashed value
        // enters the state.
        String accessHash = accessCode != null ? Utils.hashAccessCode(accessCode) : null;
        dispatcher.dispatch(AccessSettings.actions.setAccessHash(accessHash));
        // Runs after the hash action is dispatched, so the config reload follows the access
        // change.
        appConfigsProvider.reload();
    }
}
