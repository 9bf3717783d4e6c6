/*
 * Holds the navigation slice of the store: which feature item is selected and whether the
 * event-code, contact-scan and channels views are shown. Action creators build Actions that carry
 * one value each. Each reducer method copies the old State and changes a single field, so all
 * other fields carry over. EpicsModule supplies an epic built with a Persister, and rehydrate
 * restores the selected feature id stored under SELECTED_NAVIGATION_ITEM while leaving the
 * visibility flags as they were.
 */
package com.brivivel.android.app.data.reductor;

import app.epics.NavigationItemEpic;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.annotations.ActionCreator;

import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

public interface AppNavigation {

    class EpicsModule {

        /**
         * Returns a new epic on each call; the module keeps no state of its own.
         */
        public AppStageEpic cacheSelection(Persister persister) {
            return new NavigationItemEpic(persister);
        }
    }

    /*
     * actions
     */

    @ActionCreator
    interface NavigationActions {
        /**
         * Each constant is the Action type used by its creator method below, and
         * NavigationActions_AutoImpl writes the same strings out literally.
         */
        String SELECTED = "APP_NAVIGATION_ITEM_SELECTED";
        @ActionCreator.Action(SELECTED)
        Action updatedSelection(String featureId);

        String EVENT_CODE_VISIBILITY_UPDATED = "APP_NAVIGATION_EVENT_CODE_VISIBILITY_UPDATED";
        @ActionCreator.Action(EVENT_CODE_VISIBILITY_UPDATED)
        Action showEventCode(boolean show);

        String CONTACT_SCAN_VISIBILITY_UPDATED = "APP_NAVIGATION_CONTACT_SCAN_VISIBILITY_UPDATED";
        @ActionCreator.Action(CONTACT_SCAN_VISIBILITY_UPDATED)
        Action showContactScan(boolean show);

        String CHANNELS_VISIBILITY_UPDATED = "APP_NAVIGATION_CHANNELS_VISIBILITY_UPDATED";
        @ActionCreator.Action(CHANNELS_VISIBILITY_UPDATED)
        Action showChannels(boolean show);
    }

    /**
     * Created once, because interface fields are implicitly static and final.
     */
    NavigationActions actions = Actions.from(NavigationActions.class);

    /*
     * reducer
     */

    abstract class State {

        /**
         * initialState sets this to null, so it stays null until a selection is made or restored.
         */
        public abstract String selectedFeatureId();

        public abstract boolean showEventCode();

        public abstract boolean showContactScan();

        public abstract boolean showChannels();

        public abstract Builder toBuilder();

        public static Builder builder() {
            return new AutoValue_AppNavigation_State.Builder();
        }

        public abstract static class Builder {
            public abstract Builder selectedFeatureId(String featureId);

            public abstract Builder showEventCode(boolean flag);

            public abstract Builder showContactScan(boolean flag);

            public abstract Builder showChannels(boolean flag);

            public abstract State build();
        }
    }

    abstract class NavigationReducer implements Reducer<AppNavigation.State> {

        public static NavigationReducer create() {
            return new NavigationReducerImpl();
        }

        /**
         * Nothing is selected and all three views are hidden.
         */
        public State initialState() {
            return State.builder()
                    .selectedFeatureId(null)
                    .showEventCode(false)
                    .showContactScan(false)
                    .showChannels(false)
                    .build();
        }

        /**
         * featureId is stored as given; no other field changes.
         */
        public State onSelectionUpdated(State old, String featureId) {
            return old.toBuilder()
                    .selectedFeatureId(featureId)
                    .build();
        }

        /**
         * Each visibility method overwrites one flag with the given value, so sending the same
         * value twice leaves the state as it was.
         */
        public State onEventCodeVisibilityUpdated(State old, boolean show) {
            return old.toBuilder()
                    .showEventCode(show)
                    .build();
        }

        public State onContactScanVisibilityUpdated(State old, boolean show) {
            return old.toBuilder()
                    .showContactScan(show)
                    .build();
        }

        public State onChannelsVisibilityUpdated(State old, boolean show) {
            return old.toBuilder()
                    .showChannels(show)
                    .build();
        }

        /**
         * Only the selection is read back from the Persister; the visibility flags keep their
         * values from old.
         */
        public State rehydrate(State old, Persister persister) {
            String featureId = persister.load(StorageKeys.SELECTED_NAVIGATION_ITEM);
            if (featureId != null) {
                return old.toBuilder()
                        .selectedFeatureId(featureId)
                        .build();
            }
            // With no stored id, old is returned as is, including any selection it already had.
            return old;
        }
    }
}
