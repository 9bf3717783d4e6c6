/*
 * Defines the attendee list slice of a Reductor store: the immutable State and ViewState value
 * types, the action creators with their type strings, the pure reducer handlers, and a module that
 * builds the epics for caching, restoring, reloading and paging. Callers dispatch Actions made by
 * AttendeeActions. Each handler takes the old State and returns a new one through toBuilder, so
 * earlier states are never altered. Cache is the JSON form of a State and holds the list, cursor,
 * sorting and filters, but no ViewState.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.annotations.ActionCreator;
import app.epics.AttendeesCacheEpic;
import app.epics.AttendeesLoadMoreEpic;
import app.epics.AttendeesReloadEpic;
import app.epics.ReloadAttendeesEpic;
import app.epics.RestoreAttendeesEpic;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

import java.util.List;

import com.github.andrewoma.dexx.collection.Vector;

public interface Attendees {

    // Generated implementation of the attendee action creators
    AttendeeActions actions = Actions.from(AttendeeActions.class);

    /**
     * people is the default tab, set by ViewState.empty.
     */
    enum Selection {
        people,
        leaderboard
    }

    /**
     * Every method builds a new epic on each call. The Persister-backed epics handle the local
     * cache and the RpcApi-backed ones handle network loads.
     */
    class EpicsModule {

        public AppStageEpic restoreFromCache(Persister persister) {
            return new RestoreAttendeesEpic(persister);
        }

        public AppStageEpic cache(Persister persister) {
            return new AttendeesCacheEpic(persister);
        }

        public AppStageEpic reload(RpcApi rpcApi) {
            return new AttendeesReloadEpic(rpcApi);
        }

        public AppStageEpic reloadAvailableFilters(RpcApi rpcApi) {
            return new ReloadAttendeesEpic(rpcApi);
        }

        public AppStageEpic loadMore(RpcApi rpcApi) {
            return new AttendeesLoadMoreEpic(rpcApi);
        }

    }

    /**
     * The JSON keys attendees, cursor, sorting and filters must match between create and the
     * getters, or a round trip loses fields. The list here is a java.util.List, while State holds
     * a dexx List, so moving data between them needs a conversion.
     */
    abstract class Cache {
        @JsonCreator
        public static Cache create(@JsonProperty("attendees") List<Attendee> attendees,
                @JsonProperty("cursor") String cursor,
                @JsonProperty("sorting") String sorting,
                @JsonProperty("filters") AttendeeAvailableFilters filters) {
            return new AutoValue_Attendees_Cache(attendees, cursor, sorting, filters);
        }

        @JsonProperty("attendees")
        public abstract List<Attendee> attendees();

        @JsonProperty("cursor")
        public abstract String cursor();

        @JsonProperty("sorting")
        public abstract String sorting();

        @JsonProperty("filters")
        public abstract AttendeeAvailableFilters filters();
    }

    /**
     * Immutable snapshot. The only way to change one is toBuilder followed by build, which yields
     * a new State.
     */
    abstract class State {

        public static Builder builder() {
            return new AutoValue_Attendees_State.Builder();
        }

        public abstract com.github.andrewoma.dexx.collection.List<Attendee> attendees();

        public abstract String sorting();

        public abstract AttendeeAvailableFilters attendeeAvailableFilters();

        public abstract ViewState viewState();

        public abstract String cursor();

        public abstract static class Builder {
            public abstract Builder attendees(com.github.andrewoma.dexx.collection.List<Attendee> value);
            public abstract Builder sorting(String value);
            public abstract Builder attendeeAvailableFilters(AttendeeAvailableFilters value);
            public abstract Builder viewState(ViewState value);
            public abstract Builder cursor(String value);
            public abstract State build();
        }

        public abstract Builder toBuilder();
    }

    /**
     * UI flags for the list. lastFailedRequest holds the time of the last failed load in
     * milliseconds, with 0 meaning no failure has been recorded.
     */
    abstract class ViewState {

        public static Builder builder() {
            return new $AutoValue_Attendees_ViewState.Builder();
        }

        /**
         * Sets every flag except error, which keeps whatever value the builder starts with.
         */
        public static ViewState empty() {
            return builder()
                    .selection(Selection.people)
                    .loading(false)
                    .loadingMore(false)
                    .hasData(false)
                    .lastFailedRequest(0L)
                    .build();
        }

        public abstract Selection selection();

        public abstract boolean loading();

        public abstract long lastFailedRequest();

        public abstract boolean loadingMore();

        public abstract boolean hasData();

        public abstract Throwable error();

        public abstract ViewState withLoading(boolean loading);

        public abstract Builder toBuilder();

        public abstract static class Builder {

            public abstract Builder selection(Selection value);

            public abstract Builder lastFailedRequest(long value);

            public abstract Builder loading(boolean value);

            public abstract Builder loadingMore(boolean value);

            public abstract Builder error(Throwable value);

            public abstract Builder hasData(boolean value);

            public abstract ViewState build();

        }

    }

    /**
     * Handlers are pure: each reads one State and returns a new one, changing only the fields it
     * names. For example, setSorting leaves the list, cursor and view flags untouched.
     */
    abstract class AtendeesReducer implements Reducer<State> {

        /**
         * Sorting starts as "firstName" and the list as an empty Vector. The cursor is not set
         * here.
         */
        public static State initialState() {
            return State.builder()
                    .attendees(Vector.<Attendee>empty())
                    .sorting("firstName")
                    .attendeeAvailableFilters(AttendeeAvailableFilters.empty())
                    .viewState(ViewState.empty())
                    .build();
        }

        public static AtendeesReducer create() {
            return new AtendeesReducerImpl();
        }

        @Override
        public abstract State reduce(State state, Action action);

        /**
         * Only the tab changes, and the attendee list is kept as it is.
         */
        public State setSelection(State state, Selection selection) {
            return state.toBuilder()
                    .viewState(state.viewState().toBuilder()
                            .selection(selection)
                            .build())
                    .build();
        }

        /**
         * Replaces the data with the cached values, marks hasData and clears both loading flags so
         * the cached list shows as settled. error and lastFailedRequest carry over from the
         * previous state.
         */
        public State restoreFromCache(State state, com.github.andrewoma.dexx.collection.List<Attendee> attendees, String cursor, String sorting, AttendeeAvailableFilters availableFilters) {
            return state.toBuilder()
                    .attendees(attendees)
                    .cursor(cursor)
                    .sorting(sorting)
                    .attendeeAvailableFilters(availableFilters)
                    .viewState(state.viewState().toBuilder()
                            .hasData(true)
                            .loading(false)
                            .loadingMore(false)
                            .build())
                    .build();
        }

        /**
         * Stores the new sort key only. Nothing here clears the list or marks a load.
         */
        public State setSorting(State state, String sorting) {
            return state.toBuilder()
                    .sorting(sorting)
                    .build();
        }

        /**
         * Sets loading while keeping the old list and error, so the current data stays in place
         * during the reload.
         */
        public State reload(State state) {
            return state.toBuilder()
                    .viewState(state.viewState().toBuilder()
                            .loading(true)
                            .build())
                    .build();
        }

        /**
         * Records the error and the failure time. For example, a failure at time T leaves loading
         * false and lastFailedRequest equal to T. hasData is forced true even if nothing had
         * loaded before.
         */
        public State reloadFailed(State state, Throwable throwable) {
            return state.toBuilder()
                    .viewState(state.viewState().toBuilder()
                            .loading(false)
                            .error(throwable)
                            .hasData(true)
                            .lastFailedRequest(System.currentTimeMillis())
                            .build())
                    .build();
        }

        /**
         * Turns on only the paging flag. loading stays as it was.
         */
        public State loadMore(State state) {
            return state.toBuilder()
                    .viewState(state.viewState().toBuilder()
                            .loadingMore(true)
                            .build())
                    .build();
        }

        /**
         * Unlike reloadFailed, this keeps error and hasData unchanged and only stops paging and
         * stamps the failure time.
         */
        public State loadMoreFailed(State state, Throwable throwable) {
            return state.toBuilder()
                    .viewState(state.viewState().toBuilder()
                            .loadingMore(false)
                            .lastFailedRequest(System.currentTimeMillis())
                            .build())
                    .build();
        }

        /**
         * The given list replaces the stored one rather than being appended, so whatever list
         * arrives becomes the whole list. Success also clears error and both loading flags.
         */
        public State loaded(State state, com.github.andrewoma.dexx.collection.List<Attendee> attendees, String cursor) {
            return state.toBuilder()
                    .attendees(attendees)
                    .cursor(cursor)
                    .viewState(state.viewState().toBuilder()
                            .error(null)
                            .hasData(true)
                            .loading(false)
                            .loadingMore(false)
                            .build())
                    .build();
        }

        /**
         * Updates the filters only.
         */
        public State filtersLoaded(State state, AttendeeAvailableFilters filters) {
            return state.toBuilder()
                    .attendeeAvailableFilters(filters)
                    .build();
        }

    }

    /**
     * Each method is tied through its annotation to one of the type strings below, which becomes
     * the type of the Action it returns.
     */
    @ActionCreator
    interface AttendeeActions {

        @ActionCreator.Action(SET_SELECTION)
        Action setSelection(Selection selection);

        /**
         * Parameter order sets the value positions of RESTORE_FROM_CACHE: attendees, cursor,
         * sorting, filters.
         */
        @ActionCreator.Action(RESTORE_FROM_CACHE)
        Action restore(com.github.andrewoma.dexx.collection.List<Attendee> attendees,
                String cursor,
                String sorting,
                AttendeeAvailableFilters attendeeAvailableFilters);

        @ActionCreator.Action(SET_SORTING)
        Action setSorting(String sorting);

        @ActionCreator.Action(RELOAD)
        Action reload();

        @ActionCreator.Action(RELOAD_ERROR)
        Action reloadError(Throwable throwable);

        /**
         * Carries a page result as the list followed by its cursor.
         */
        @ActionCreator.Action(UPDATED)
        Action updated(com.github.andrewoma.dexx.collection.List<Attendee> attendees, String cursor);

        @ActionCreator.Action(LOAD_MORE)
        Action loadMore();

        @ActionCreator.Action(FILTERS_LOADED)
        Action filtersLoaded(AttendeeAvailableFilters filters);

        @ActionCreator.Action(LOAD_MORE_ERROR)
        Action loadMoreError(Throwable throwable);

        /**
         * Every type shares the ATTENDEES_ prefix. Each value must stay unique, because the type
         * string is the only thing that tells these actions apart.
         */
        String SET_SELECTION = "ATTENDEES_SET_SELECTION";
        String RESTORE_FROM_CACHE = "ATTENDEES_RESTORE_FROM_CACHE";
        String SET_SORTING = "ATTENDEES_SET_SORTING";
        String RELOAD = "ATTENDEES_RELOAD";
        String RELOAD_ERROR = "ATTENDEES_RELOAD_ERROR";
        String UPDATED = "ATTENDEES_UPDATED";
        String LOAD_MORE = "ATTENDEES_LOAD_MORE";
        String LOAD_MORE_ERROR = "ATTENDEES_LOAD_MORE_ERROR";
        String FILTERS_LOADED = "ATTENDEES_FILTERS_LOADED";
    }
}
