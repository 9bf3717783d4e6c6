/*
 * Dispatches navigation actions by type string to the matching AppNavigation.NavigationReducer
 * handler, substituting initialState for a null state before the switch. Selection carries a
 * String and each visibility action a Boolean at index 0, while rehydrate takes a Persister there.
 * Any other type, META_ACTION_CLEAR included, returns the state unchanged.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

public class NavigationReducerImpl extends AppNavigation.NavigationReducer {

    @Override
    public AppNavigation.State reduce(AppNavigation.State state, Action action) {
        if (state == null) {
            state = initialState();
        }
        //noinspection ConstantConditions,unchecked
        switch (action.type) {
            case "META_ACTION_REHYDRATE":
                return rehydrate(state, (Persister) action.values[0]);
            case "APP_NAVIGATION_ITEM_SELECTED":
                // The cast throws ClassCastException if index 0 holds anything other than a
                // String.
                return onSelectionUpdated(state, (String) action.values[0]);
            case "APP_NAVIGATION_EVENT_CODE_VISIBILITY_UPDATED":
                return onEventCodeVisibilityUpdated(state, (Boolean) action.values[0]);
            case "APP_NAVIGATION_CHANNELS_VISIBILITY_UPDATED":
                return onChannelsVisibilityUpdated(state, (Boolean) action.values[0]);
            case "APP_NAVIGATION_CONTACT_SCAN_VISIBILITY_UPDATED":
                return onContactScanVisibilityUpdated(state, (Boolean) action.values[0]);
            default:
                return state;
        }
    }
}
