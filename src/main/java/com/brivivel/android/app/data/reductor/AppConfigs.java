/*
 * Defines the app configuration slice of a Reductor store: the action type strings and creators,
 * the immutable State and ViewState value types, and reducer methods whose names match the
 * actions. The reload step sets loading. The updated, reloadError and notModified steps clear it,
 * and only updated, restoreConfig or rehydrate set hasData and a config. EpicsModule builds two
 * epics, one from a Persister and one from an RpcApi. rehydrate reads a stored config through a
 * Persister and applies the same view-state change as updated.
 */
package com.brivivel.android.app.data.reductor;

import app.epics.AppStageSnapshotEpic;
import app.epics.ReloadAppConfigEpic;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.annotations.ActionCreator;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

public interface AppConfigs {

    /*
        epics
     */

    class EpicsModule {

        /**
         * Returns a new epic on each call; the module holds no state, so separate calls never
         * share an instance.
         */
        public AppStageEpic cacheConfig(Persister persister) {
            return new AppStageSnapshotEpic(persister);
        }

        /**
         * As with cacheConfig, every call constructs a fresh epic around the given api.
         */
        public AppStageEpic reload(RpcApi api) {
            return new ReloadAppConfigEpic(api);
        }
    }

    @ActionCreator
    interface ConfigActions {

        /**
         * These strings are the action types carried by each Action; changing one changes which
         * actions count as the same kind.
         */
        String RELOAD = "APP_CONFIG_RELOAD";
        @ActionCreator.Action(RELOAD)
        Action reload(String reason);

        String UPDATED = "APP_CONFIG_UPDATED";
        @ActionCreator.Action(UPDATED)
        Action updated(AppStageConfig config);

        String RELOAD_ERROR = "APP_CONFIG_RELOAD_ERROR";
        @ActionCreator.Action(RELOAD_ERROR)
        Action reloadError(Throwable error);

        String NOT_MODIFIED = "APP_CONFIG_NOT_MODIFIED";
        @ActionCreator.Action(NOT_MODIFIED)
        Action configNotModified();

        String RESTORE_CONFIG = "APP_CONFIG_RESTORE";
        @ActionCreator.Action(RESTORE_CONFIG)
        Action restoreConfig(AppStageConfig config);
    }

    /**
     * Actions.from returns a ConfigActions implementation that wraps the method arguments in an
     * Action typed by each annotation. As an interface field it is static and final, so it is
     * created once.
     */
    ConfigActions actions = Actions.from(ConfigActions.class);

    /*
     * reducer
     */

    abstract class ViewState {

        public abstract boolean hasData();

        public abstract boolean loading();

        /**
         * Set to System.currentTimeMillis() by notModified, and reset to 0 by updated,
         * restoreConfig and rehydrate, so 0 means no not-modified step since the config last
         * changed.
         */
        public abstract long lastNotModifiedCheck();

        public abstract ViewState withLoading(boolean value);

        public abstract Builder toBuilder();

        public static Builder builder() {
            return new $AutoValue_AppConfigs_ViewState.Builder();
        }

        /**
         * The starting view state before any config is known: no data, not loading, and a zero
         * check timestamp.
         */
        public static ViewState empty() {
            return builder()
                    .hasData(false)
                    .loading(false)
                    .lastNotModifiedCheck(0)
                    .build();
        }

        public abstract static class Builder {
            public abstract Builder hasData(boolean hasData);
            public abstract Builder loading(boolean loading);
            public abstract Builder lastNotModifiedCheck(long lastCheckedTs);
            public abstract ViewState build();
        }
    }

    abstract class State {

        /**
         * initialState never sets this; only updated, restoreConfig and rehydrate supply a config.
         */
        public abstract AppStageConfig appConfig();

        public abstract ViewState viewState();

        public abstract Builder toBuilder();

        public static Builder builder() {
            return new AutoValue_AppConfigs_State.Builder();
        }

        public abstract static class Builder {
            public abstract Builder appConfig(AppStageConfig config);
            public abstract Builder viewState(ViewState viewState);
            public abstract State build();
        }
    }

    abstract class ConfigReducer implements Reducer<State> {

        public static ConfigReducer create() {
            return new ConfigReducerImpl();
        }

        /**
         * appConfig is left unset here, and hasData false in the view state records that no config
         * is held yet.
         */
        public State initialState() {
            return State.builder()
                    .viewState(ViewState.empty())
                    .build();
        }

        /**
         * Replaces the config and resets the view state. For example, {hasData=false,
         * loading=true, lastNotModifiedCheck=T} becomes {true, false, 0}, so a later notModified
         * starts timing afresh.
         */
        public State updated(State old, AppStageConfig config) {
            return old.toBuilder()
                    .appConfig(config)
                    .viewState(old.viewState().toBuilder()
                            .hasData(true)
                            .loading(false)
                            .lastNotModifiedCheck(0L)
                            .build())
                    .build();
        }

        /**
         * A restored config is handled exactly like a fresh update, so both leave the same view
         * state.
         */
        public State restoreConfig(State old, AppStageConfig config) {
            return updated(old, config);
        }

        /**
         * Only the loading flag changes; the current config and hasData remain in state during a
         * reload. The reason argument is not used.
         */
        public State reload(State old, String reason) {
            return old.toBuilder()
                    .viewState(old.viewState().withLoading(true))
                    .build();
        }

        /**
         * On failure, loading is cleared while the config, hasData and lastNotModifiedCheck are
         * kept, so a failed reload never drops earlier data. The throwable is not stored.
         */
        public State reloadError(State old, Throwable throwable) {
            return old.toBuilder()
                    .viewState(old.viewState().toBuilder()
                            .loading(false)
                            .build())
                    .build();
        }

        /**
         * Records wall-clock time: if currentTimeMillis returns T, lastNotModifiedCheck becomes T,
         * and the config and hasData are untouched.
         */
        public State notModified(State old) {
            return old.toBuilder()
                    .viewState(old.viewState().toBuilder()
                            .loading(false)
                            .lastNotModifiedCheck(System.currentTimeMillis())
                            .build())
                    .build();
        }

        /**
         * Loads the config stored under APP_STAGE_CONFIG and, if one exists, applies the same view
         * state as updated. The body repeats updated's, so a change to one needs the same change
         * in the other.
         */
        public State rehydrate(State old, Persister persister) {
            AppStageConfig config = persister.load(StorageKeys.APP_STAGE_CONFIG);
            if (config != null) {
                return old.toBuilder()
                        .appConfig(config)
                        .viewState(old.viewState().toBuilder()
                                .hasData(true)
                                .loading(false)
                                .lastNotModifiedCheck(0L)
                                .build())
                        .build();
            }
            // When nothing is stored, the state passes through unchanged and keeps whatever config
            // it already had.
            return old;
        }
    }
}
