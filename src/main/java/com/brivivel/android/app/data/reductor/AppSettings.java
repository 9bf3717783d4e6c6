/*
 * Defines the settings slice of the app state and how it changes. State pairs the current
 * HubSettings with a ViewState holding loading and hasData flags. Each reducer step builds a new
 * State through toBuilder rather than changing the old one. EpicsModule builds the two
 * AppStageEpic instances, one given a Persister and one given an RpcApi.
 */
package com.brivivel.android.app.data.reductor;

import app.epics.AppSettingsCacheEpic;
import app.epics.AppSettingsReloadEpic;

import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.annotations.ActionCreator;

import timber.log.Timber;

/**
 * Settings slice of the app state: immutable state, action creators, epics and the reducer that
 * applies RELOAD, UPDATED, RELOAD_ERROR and rehydration.
 */
public interface AppSettings {

    /**
     * Flags the UI reads. loading is true between RELOAD and the UPDATED or RELOAD_ERROR that
     * follows. hasData turns true once settings come from the cache or an update, and no reducer
     * step here sets it back to false.
     */
    abstract class ViewState {

        public abstract boolean loading();

        public abstract boolean hasData();

        public abstract Builder toBuilder();

        public abstract static class Builder {

            public abstract Builder loading(boolean loading);

            public abstract Builder hasData(boolean hasData);

            public abstract ViewState build();
        }

        public static Builder builder() {
            return new $AutoValue_AppSettings_ViewState.Builder();
        }

        /**
         * Starting view state with both flags false, used by initialState before anything has
         * loaded.
         */
        public static ViewState empty() {
            return builder().hasData(false).loading(false).build();
        }

        // Implemented by the generated subclass.
        public abstract ViewState withLoading(boolean loading);
    }

    /**
     * Snapshot of the slice; reducer steps copy it with toBuilder and return the copy.
     */
    abstract class State {

        public abstract HubSettings settings();

        public abstract ViewState viewState();

        public abstract Builder toBuilder();

        public abstract static class Builder {

            public abstract Builder settings(HubSettings settings);

            public abstract Builder viewState(ViewState viewState);

            public abstract State build();
        }

        public static Builder builder() {
            return new AutoValue_AppSettings_State.Builder();
        }
    }

    @ActionCreator
    interface SettingsActions {

        String RELOAD = "APP_SETTINGS_RELOAD";

        String UPDATED = "APP_SETTINGS_UPDATED";

        /**
         * The reducer ends the load on this type and keeps the settings already held.
         */
        String RELOAD_ERROR = "APP_SETTINGS_RELOAD_ERROR";

        @ActionCreator.Action(RELOAD)
        com.yheriatovych.reductor.Action reload();

        @ActionCreator.Action(UPDATED)
        com.yheriatovych.reductor.Action updated(HubSettings settings);

        @ActionCreator.Action(RELOAD_ERROR)
        com.yheriatovych.reductor.Action reloadError(Throwable error);
    }

    
    /**
     * Single shared instance of the action creators, obtained from Actions.from, used to build the
     * actions this slice's reducer handles.
     */
    SettingsActions actions = Actions.from(SettingsActions.class);

    
    class EpicsModule {

        public AppStageEpic cache(Persister persister) {
            return new AppSettingsCacheEpic(persister);
        }

        public AppStageEpic reload(RpcApi api) {
            return new AppSettingsReloadEpic(api);
        }
    }

    abstract class AppSettingsReducer implements Reducer<State> {

        public static AppSettingsReducer create() {
            return new AppSettingsReducerImpl();
        }

        @Override public abstract State reduce(State state, Action action);

        /**
         * Empty HubSettings with both view flags false; reduce falls back to this when it is given
         * a null state.
         */
        public State initialState() {
            return State.builder()
                    .settings(new HubSettings())
                    .viewState(ViewState.empty())
                    .build();
        }

        /**
         * Takes the settings stored under HUB_SETTINGS when there are any. For example, a state
         * with loading true and hasData false becomes loading false and hasData true, holding the
         * cached settings. With nothing stored, the state is returned as it is.
         */
        public State rehydrate(State state, Persister persister) {
            HubSettings hubSettings = persister.load(StorageKeys.HUB_SETTINGS);

            if (hubSettings == null) {
                Timber.d("App settings cache empty");

                return state;
            } else {
                Timber.d("App settings cache restored");

                return state.toBuilder()
                        .settings(hubSettings)
                        .viewState(state.viewState()
                                .toBuilder()
                                .hasData(true)
                                .loading(false)
                                .build())
                        .build();
            }
        }

        /**
         * Turns only loading on; settings and hasData keep their values until UPDATED or
         * RELOAD_ERROR arrives.
         */
        public State reload(State state) {
            return state.toBuilder().viewState(state.viewState().withLoading(true)).build();
        }

        /**
         * A null payload leaves the whole state untouched, loading included, so a pending load
         * stays pending. Otherwise the settings are replaced and the flags become hasData true,
         * loading false.
         */
        public State updated(State state, HubSettings settingsOrNull) {
            if(settingsOrNull == null) {
                return state;
            } else return state.toBuilder()
                    .settings(settingsOrNull)
                    .viewState(state.viewState()
                            .toBuilder()
                            .hasData(true)
                            .loading(false)
                            .build())
                    .build();
        }
    }
}
