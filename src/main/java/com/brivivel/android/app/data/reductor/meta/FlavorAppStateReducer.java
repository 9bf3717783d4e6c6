/*
 * Wraps the yourEvents sub-reducer as a reducer for FlavorAppState. Every action goes to the
 * sub-reducer, and a new AutoValue instance is built only when there was no state or the sub-state
 * instance changed. The Builder must be given the sub-reducer before build().
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.BuilderEvents;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

public final class FlavorAppStateReducer implements Reducer<FlavorAppState> {

    private final Reducer<BuilderEvents.LocalEventsState> yourEventsReducer;

    private FlavorAppStateReducer(Reducer<BuilderEvents.LocalEventsState> yourEventsReducer) {
        this.yourEventsReducer = yourEventsReducer;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public FlavorAppState reduce(FlavorAppState state, Action action) {

        // On the first call the sub-reducer receives null, which lets it produce its own initial
        // state.
        final BuilderEvents.LocalEventsState prevYourEvents = state != null ? state.yourEvents() : null;
        BuilderEvents.LocalEventsState nextYourEvents = yourEventsReducer.reduce(prevYourEvents, action);

        // This compares identity, not equals. When the sub-reducer returns the same instance, the
        // same FlavorAppState object is returned.
        boolean changed = (state == null) || prevYourEvents != nextYourEvents;

        if (!changed) {
            return state;
        }

        return new AutoValue_FlavorAppState(nextYourEvents);
    }

    public static class Builder {

        private Reducer<BuilderEvents.LocalEventsState> yourEventsReducer;

        private Builder() {
        }

        public Builder yourEventsReducer(Reducer<BuilderEvents.LocalEventsState> yourEventsReducer) {
            this.yourEventsReducer = yourEventsReducer;
            return this;
        }

        public FlavorAppStateReducer build() {
            // Fails at build time rather than with a NullPointerException on the first reduce.
            if (yourEventsReducer == null) {
                throw new IllegalStateException("yourEventsReducer should not be null");
            }

            return new FlavorAppStateReducer(yourEventsReducer);
        }
    }
}
