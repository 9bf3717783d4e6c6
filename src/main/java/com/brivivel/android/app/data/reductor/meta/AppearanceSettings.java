/*
 * Appearance slice of the app state: one action for setting colors and appearance, a Colors value
 * with derived fields, a persisted Cache shape, an immutable State, its reducer and a module of
 * epics. State starts from empty colors with hasData false. It takes new values either from
 * setColors or from rehydrate, which reads the Cache stored under StorageKeys.APP_APPEARANCE. Both
 * paths set hasData true, which separates loaded or received data from defaults.
 */
package com.brivivel.android.app.data.reductor.meta;

import android.content.Context;

import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.annotations.ActionCreator;
import app.epics2.AppearanceRestoreEpic;
import app.epics2.AppearanceSyncEpic;
import app.epics2.AppearanceUpdateEpic;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.utils.ColorUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

public interface AppearanceSettings {
    @ActionCreator
    interface AppearanceActions {
        String SET_COLORS_AND_APPEARANCE = "SET_COLORS_AND_APPEARANCE";

        @ActionCreator.Action(SET_COLORS_AND_APPEARANCE)
        Action setColors(Colors colors, Appearance appearance);
    }

    abstract class Colors {
        @JsonCreator
        public static Colors create(@JsonProperty("background")int background,
                                    @JsonProperty("foreground") int foreground) {
            // The subtitle color is derived from foreground through ColorUtils.alpha with the
            // argument 163, so it follows any change to foreground.
            int subtitle = ColorUtils.alpha(foreground, 163);

            // foreground is passed for two of the four values, and subtitle is computed rather
            // than read.
            return new AutoValue_AppearanceSettings_Colors(background, foreground, foreground, subtitle);
        }

        public static Colors empty() {
            return create(-1, 0xFF258FED);
        }

        @JsonProperty("background")
        public abstract int background();

        @JsonProperty("foreground")
        public abstract int foreground();
        /**
         * text and subtitle are left out of JSON; on read, create() derives them again from
         * background and foreground.
         */
        @JsonIgnore
        public abstract int text();
        @JsonIgnore
        public abstract int subtitle();
    }

    /**
     * Shape persisted under StorageKeys.APP_APPEARANCE, with JSON keys "colors" and "appearance".
     */
    abstract class Cache {
        @JsonCreator
        public static Cache create(@JsonProperty("colors")Colors colors,
                                   @JsonProperty("appearance") Appearance appearance) {
            return new AutoValue_AppearanceSettings_Cache(colors, appearance);
        }

        @JsonProperty("colors")
        public abstract Colors colors();

        @JsonProperty("appearance")
        public abstract Appearance appearance();
    }

    abstract class State {
        public static State empty() {
            // appearance is not set here; hasData false marks the state as holding only defaults.
            return builder().colors(Colors.empty()).hasData(false).build();
        }

        public static Builder builder() {
            return new AutoValue_AppearanceSettings_State.Builder();
        }

        public abstract Colors colors();
        public abstract Appearance appearance();
        public abstract boolean hasData();

        public abstract Builder toBuilder();

        public abstract static class Builder {
            public abstract Builder colors(Colors colors);
            public abstract Builder appearance(Appearance appearance);
            public abstract Builder hasData(boolean hasData);
            public abstract State build();
        }
    }

    abstract class AppearanceReducer implements Reducer<State> {
        public static AppearanceReducer create() {
            return new AppearanceReducerImpl();
        }

        public State initial() {
            return State.empty();
        }

        public State setColors(State state, Colors colors, Appearance appearance) {
            // Any explicit set marks the state as having data, whatever values are passed.
            return state.toBuilder().colors(colors).appearance(appearance).hasData(true).build();
        }

        public State rehydrate(State state, Persister persister) {
            // Loads on every rehydrate action; a missing cache returns the same state instance, so
            // the defaults or earlier data stay in place.
            Cache cache = persister.load(StorageKeys.APP_APPEARANCE);
            if (cache != null) {
                return state.toBuilder().
                        colors(cache.colors()).appearance(cache.appearance()).hasData(true).build();
            } else {
                return state;
            }
        }

    }

    /**
     * Holds a creator for the appearance actions and makes three epics; the restore and update
     * epics are given this module instance along with a Context.
     */
    class AppearanceEpics {
        /**
         * Created once per module instance and public, so it is shared with every holder of this
         * module.
         */
        public AppearanceActions appearanceActions = Actions.from(AppearanceActions.class);

        public GlobalAppEpic cacheAppearance(@ForApplication Persister persister) {
            return new AppearanceSyncEpic(persister);
        }

        public GlobalAppEpic restoreFromCacheAppearance(Context context) {
            return new AppearanceRestoreEpic(this, context);
        }

        public GlobalAppEpic updateAppearance(Context context) {
            return new AppearanceUpdateEpic(this, context);
        }
    }


}
