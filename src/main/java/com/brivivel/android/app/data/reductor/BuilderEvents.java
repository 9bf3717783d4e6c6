/*
 * Defines the local-events slice of a Reductor store: an immutable state holding events, a
 * featured order and a hidden flag, a reducer whose methods each turn an action into a new state,
 * the action creators, and a module supplying the load, save and clear epics. A load action turns
 * the loading flag on. A loaded action then replaces the data, while a failed action only turns
 * the flag off, so earlier events survive a failed load. Rehydrate rebuilds the state from the
 * Cache stored by the persister under the events key.
 */
package com.brivivel.android.app.data.reductor;

import app.epics.ClearActionCacheEpic;
import app.epics.LocalEventsCacheEpic;
import app.epics.LocalEventsLoadEpic;
import com.github.andrewoma.dexx.collection.IndexedLists;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.persistance.BuilderStorageKeys;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.annotations.ActionCreator;

import java.util.List;

public interface BuilderEvents {

    /**
     * Interface fields are implicitly static and final, so this one action-creator instance, built
     * by Actions.from from the annotated interface below, is shared by every caller.
     */
    LocalEventsActions localEventsActions = Actions.from(LocalEventsActions.class);

    /**
     * JSON-mapped snapshot that rehydrate reads back from the persister; the property names on the
     * accessors and on create must stay identical, or stored data will no longer map onto the
     * fields.
     */
    abstract class Cache {

        @JsonProperty("events")
        public abstract List<Event> events();

        @JsonProperty("featuredOrder")
        public abstract List<String> featuredOrder();

        @JsonProperty("hasHidden")
        public abstract boolean hasHidden();

        @JsonCreator
        public static Cache create(@JsonProperty("events") List<Event> events,
                                   @JsonProperty("featuredOrder") List<String> featuredOrder,
                                   @JsonProperty("hasHidden") boolean hasHidden) {
            return new AutoValue_BuilderEvents_Cache(events, featuredOrder, hasHidden);
        }

    }

    /**
     * Immutable state backed by persistent Dexx lists; reducers derive a new instance through
     * toBuilder rather than changing an existing one.
     */
    abstract class LocalEventsState {

        public abstract boolean loading();
        public abstract com.github.andrewoma.dexx.collection.List<Event> events();
        public abstract com.github.andrewoma.dexx.collection.List<String> featuredOrder();
        public abstract boolean hasHidden();

        public static Builder builder() {
            return new AutoValue_BuilderEvents_LocalEventsState.Builder();
        }

        /**
         * Sets all four properties before build; this is both the initial state and what clear
         * returns.
         */
        public static LocalEventsState empty() {
            return builder()
                    .events(IndexedLists.of())
                    .featuredOrder(IndexedLists.of())
                    .hasHidden(false)
                    .loading(false)
                    .build();
        }

        public abstract Builder toBuilder();

        public abstract static class Builder {

            public abstract Builder loading(boolean loading);

            public abstract Builder events(com.github.andrewoma.dexx.collection.List<Event> events);

            public abstract Builder featuredOrder(com.github.andrewoma.dexx.collection.List<String> featuredOrder);

            public abstract Builder hasHidden(boolean hasHidden);

            public abstract LocalEventsState build();

        }

    }

    abstract class LocalEventsReducer implements Reducer<LocalEventsState> {

        public static LocalEventsReducer create() {
            return new LocalEventsReducerImpl();
        }

        public static LocalEventsState initialState() {
            return LocalEventsState.empty();
        }

        /**
         * Ignores the current state and the persister alike and returns a fresh empty state with
         * loading off.
         */
        public LocalEventsState clear(LocalEventsState state, Persister persister) {
            return initialState();
        }

        public LocalEventsState load(LocalEventsState state) {
            return state.toBuilder()
                    .loading(true)
                    .build();
        }

        /**
         * The parameters after state follow the order of the loaded action's values (events,
         * hasHidden, featuredOrder); both java.util lists are converted to Dexx lists and loading
         * is switched off.
         */
        public LocalEventsState dataLoaded(LocalEventsState state,
                                           List<Event> events,
                                           boolean hasHidden,
                                           List<String> featuredOrder) {
            return state.toBuilder()
                    .events(IndexedLists.copyOf(events))
                    .hasHidden(hasHidden)
                    .featuredOrder(IndexedLists.copyOf(featuredOrder))
                    .loading(false)
                    .build();
        }

        /**
         * Keeps the previous events, featured order and hidden flag; only loading changes.
         */
        public LocalEventsState dataLoadFailed(LocalEventsState state) {
            return state.toBuilder()
                    .loading(false)
                    .build();
        }

        /**
         * When load returns a Cache, the state is rebuilt from it alone with loading off,
         * discarding everything the passed state held; when load returns null, the passed state
         * comes back unchanged.
         */
        public LocalEventsState rehydrate(LocalEventsState state, Persister persister) {
            final Cache cache = persister.load(BuilderStorageKeys.EVENTS);

            if (cache != null) {
                return LocalEventsState.builder()
                        .events(IndexedLists.copyOf(cache.events()))
                        .featuredOrder(IndexedLists.copyOf(cache.featuredOrder()))
                        .hasHidden(cache.hasHidden())
                        .loading(false)
                        .build();
            } else {
                return state;
            }
        }

    }

    /**
     * Each string constant is an action type and must be distinct; a creator's parameters become
     * the action's values in declaration order.
     */
    @ActionCreator
    interface LocalEventsActions {

        String LOAD = "LOCAL_EVENTS_LOAD";
        String EVENTS_LOADED = "LOCAL_EVENTS_LOADED";
        String LOAD_FAILED = "LOCAL_EVENTS_LOAD_FAILED";

        @ActionCreator.Action(LOAD)
        Action load();

        @ActionCreator.Action(EVENTS_LOADED)
        Action dataLoaded(List<Event> events, boolean hasHidden, List<String> featuredOrder);

        @ActionCreator.Action(LOAD_FAILED)
        Action dataLoadFailed();

    }

    /**
     * Every call builds a new epic around the injected dependency; the factory classes in this
     * package call these methods and reject a null result.
     */
    class EventsEpics {

        public GlobalAppEpic loadEvents(@ForApplication RpcApi rpcApi) {
            return new LocalEventsLoadEpic(rpcApi);
        }

        public GlobalAppEpic saveEvents(@ForApplication Persister persister) {
            return new LocalEventsCacheEpic(persister);
        }

        public GlobalAppEpic clearEvents(@ForApplication Persister persister) {
            return new ClearActionCacheEpic(persister);
        }

    }

}
