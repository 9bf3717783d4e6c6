/*
 * Provides the flavor-specific pieces of the store: a FlavorAppStateReducer that uses
 * BuilderEvents' local events reducer as its events reducer, and a cursor onto FlavorAppState
 * taken from the global state cursor.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Selector;
import com.yheriatovych.reductor.MappedCursor;

import com.brivivel.android.app.data.reductor.meta.FlavorAppState;
import com.brivivel.android.app.data.reductor.meta.FlavorAppStateReducer;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Cursor;

public class FlavorAppReductorModule {

    public FlavorAppStateReducer provideFlavorAppStateReducer() {
        return FlavorAppStateReducer.builder()
                .yourEventsReducer(BuilderEvents.LocalEventsReducer.create())
                .build();
    }

    public Cursor<FlavorAppState> flavorAppStateCursor(Cursor<GlobalAppState> metaStateCursor) {
        // The explicit Selector cast fixes the method reference's type for MappedCursor. The
        // resulting cursor exposes only the flavorAppState part of the global state.
        return new MappedCursor<>(metaStateCursor, (Selector<GlobalAppState, FlavorAppState>) GlobalAppState::flavorAppState);
    }
}
