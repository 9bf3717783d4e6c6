/*
 * Exposes application config held in the reductor store: reads go through the AppConfigs cursor,
 * and changes are requested by dispatching actions. configsUpdates and appStageConfigUpdates may
 * dispatch a reload before returning a stream of the cursor, so callers get fresh config without
 * calling reload themselves.
 */
package com.brivivel.android.app.providers.datasets;

import app.ads.order.AppConfigOptional;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.utils.CoroutineUtilsKt;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import io.reactivex.rxjava3.core.Observable;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds in-memory state of application configs.
 */
public class AppConfigsProvider {

    /**
     * In milliseconds. When configsUpdates is called, config whose last not-modified check is
     * older than this is refetched.
     */
    private static final long DELAY_BETWEEN_MODIFICATION_CHECK = 30000L;

    private final Dispatcher dispatcher;
    private final Cursor<AppConfigs.State> appConfigsCursor;

    public AppConfigsProvider(Dispatcher dispatcher,
                              Cursor<AppConfigs.State> appConfigsCursor) {
        this.dispatcher = dispatcher;
        this.appConfigsCursor = appConfigsCursor;
    }

    public Observable<AppConfigs.State> configsUpdates() {
        final AppConfigs.ViewState viewState = appConfigsCursor.getState().viewState();
        // The check runs when the method is called, not on subscription. For example, a last check
        // 45000 ms ago gives 45000 > 30000, so a reload is dispatched unless one is already
        // loading; exactly 30000 ms does not trigger one.
        if ((!viewState.hasData() || System.currentTimeMillis() - viewState.lastNotModifiedCheck() > DELAY_BETWEEN_MODIFICATION_CHECK)
                && !viewState.loading()) {
            reload();
        }
        return RxUtils.asObservable(appConfigsCursor);
    }

    public Observable<AppStageConfig> appStageConfigUpdates() {
        // Goes through configsUpdates, so calling it can also dispatch a reload.
        return configsUpdates()
                .map(AppConfigOptional.INSTANCE)
                .compose(RxUtils.filterOptionalPresent());
    }

    public AppStageConfig getAppStageConfig() {
        return appConfigsCursor.getState().appConfig();
    }

    public Flow<AppConfigs.State> appConfigUpdatesFlow() {
        return CoroutineUtilsKt.asFlow(appConfigsCursor);
    }

    public void reload() {
        AppStageConfig appConfig = appConfigsCursor.getState().appConfig();
        // The current config hash is sent with the reload; when there is no config yet, the
        // literal "0" is sent instead.
        String hash = appConfig != null ? Long.toString(appConfig.hash()) : "0";
        dispatcher.dispatch(AppConfigs.actions.reload(hash));
    }

    public Observable<AppConfigs.ViewState> viewState() {
        // distinctUntilChanged drops emissions whose view state equals the previous one, so other
        // state changes do not re-emit.
        return RxUtils.asObservable(appConfigsCursor)
                .map(AppConfigs.State::viewState)
                .distinctUntilChanged();
    }
}
