/*
 * Defines the notifications part of a Reductor store: action type strings and their creators,
 * immutable State and ViewState values changed only through builders, a reducer base whose helpers
 * each return a new State, a JSON-mapped Cache used to restore saved data, and a module that
 * supplies epics. Actions made through `actions` reach NotificationsReducerImpl, which calls the
 * helpers here. The epics built in EpicsModule hold the RpcApi or Persister they are given.
 * rehydrate, updateUnread and saveReadMark leave the ViewState as it is, while the load paths and
 * clearStat replace or edit it.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.annotations.ActionCreator;
import com.github.andrewoma.dexx.collection.IndexedLists;
import app.epics.ClearMetaEpic;
import app.epics.NotificationsEpic;
import app.epics.NotificationsLoadMoreEpic;
import app.epics.NotificationsReloadEpic;
import app.epics.UnreadUpdateEpic;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.andrewoma.dexx.collection.List;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

public interface Notifications {

    /**
     * action types and their creators
     */
    @ActionCreator
    interface NotificationsActions {
        /**
         * These strings are the Action.type values. NotificationsReducerImpl switches on the same
         * literals, so if one is renamed here but not in its case there, the reducer ignores that
         * action.
         */
        String LOAD_MORE = "NOTIFICATIONS_LOAD_MORE";
        String RELOAD = "NOTIFICATIONS_RELOAD";
        String LOADED = "NOTIFICATIONS_LOADED";
        String LOAD_ERROR = "NOTIFICATIONS_LOAD_ERROR";
        String UNREAD_UPDATE = "NOTIFICATION_UNREAD_UPDATE";
        String UNREAD_LOADED = "NOTIFICATION_UNREAD_LOADED";
        String READ_MARK = "NOTIFICATION_READ_MARK";
        String CLEAR_STATE = "NOTIFICATIONS_CLEAR_STATE";

        @ActionCreator.Action(NotificationsActions.LOAD_MORE)
        Action load();

        @ActionCreator.Action(NotificationsActions.RELOAD)
        Action reload();

        @ActionCreator.Action(NotificationsActions.LOADED)
        Action loaded(List<Notification> notification, String cursor, boolean hasNext);

        @ActionCreator.Action(NotificationsActions.LOAD_ERROR)
        Action loadError(Throwable throwable);

        @ActionCreator.Action(NotificationsActions.UNREAD_UPDATE)
        Action unreadUpdate();

        @ActionCreator.Action(NotificationsActions.UNREAD_LOADED)
        Action unreadLoaded(int unread);

        @ActionCreator.Action(NotificationsActions.READ_MARK)
        Action readMark(String readMark);

        @ActionCreator.Action(NotificationsActions.CLEAR_STATE)
        Action clearState();
    }

    /**
     * Single shared creator built by Actions.from; callers dispatch what its methods return.
     */
    NotificationsActions actions = Actions.from(NotificationsActions.class);


    /**
     * Immutable snapshot of the notifications data. toBuilder() starts from every current value,
     * so each reducer helper sets only the fields it changes.
     */
    abstract class State {

        public abstract ViewState viewState();

        public abstract List<Notification> notifications();

        public abstract String cursor();

        public abstract int unread();

        public abstract String readMark();

        public abstract boolean hasNext();

        public abstract Builder toBuilder();

        public abstract static class Builder {

           public abstract Builder viewState(ViewState viewState);

           public abstract Builder notifications(List<Notification> notifications);

           public abstract Builder cursor(String cursor);

           public abstract Builder unread(int unread);

           public abstract Builder readMark(String readMark);

           public abstract Builder hasNext(boolean hasNext);

           public abstract State build();
        }

        public static Builder builder() {
            return new AutoValue_Notifications_State.Builder();
        }
    }

    /**
     * Request status kept apart from the data, so loaded and loadError can replace it as a whole
     * without touching the list, cursor or counters.
     */
    abstract class ViewState {

        /**
         * Wall-clock milliseconds of the last failure, written by loadError; initial() sets it to
         * 0.
         */
        public abstract long lastFailedRequest();

        public abstract boolean loading();

        public abstract Throwable error();

        public abstract Builder toBuilder();

        public abstract static class Builder {
            public abstract Builder lastFailedRequest(long lastLoadError);

            public abstract Builder loading(boolean loading);

            public abstract Builder error(Throwable lastLoadError);

            public abstract ViewState build();
        }

        public static Builder builder() {
            return new AutoValue_Notifications_ViewState.Builder();
        }

        /**
         * Idle status: not loading, no error, failure time 0. loaded also uses it to clear an
         * earlier error.
         */
        public static ViewState initial() {
            return ViewState.builder()
                    .lastFailedRequest(0)
                    .loading(false)
                    .error(null)
                    .build();
        }
    }

    /**
     * Holds the reducer logic as small methods that each return a new State; create() returns a
     * NotificationsReducerImpl, which supplies the abstract reduce.
     */
    abstract class NotificationsReducer implements Reducer<State> {

        public static NotificationsReducer create() {
            return new NotificationsReducerImpl();
        }

        /**
         * Lays saved data from the NOTIFICATIONS storage key over the given state. The current
         * ViewState is kept, so a state already marked loading stays that way.
         */
        public State rehydrate(State state, Persister persister) {
            Cache cache = persister.load(StorageKeys.NOTIFICATIONS);
            // With no saved entry the state comes back unchanged.
            if (cache != null) {
                // The cached java.util.List is copied into a dexx indexed list, the list type
                // State holds.
                return state.toBuilder()
                        .notifications(IndexedLists.copyOf(cache.notifications()))
                        .readMark(cache.readMark())
                        .hasNext(cache.hasNext())
                        .cursor(cache.cursor())
                        .unread(cache.unread())
                        .build();
            } else {
                return state;
            }
        }

        /**
         * Reload and load-more make the same change to the state, setting loading to true; which
         * page gets fetched is not decided here.
         */
        public State reload(State state) {
            return load(state);
        }

        public State load(State state) {
            return state.toBuilder()
                    .viewState(state.viewState().toBuilder().loading(true).build())
                    .build();
        }

        /**
         * Replaces the notification list with the one the action carries rather than appending to
         * it. It also resets ViewState to idle, which drops any earlier error; unread and readMark
         * stay as they were.
         */
        public State loaded(State state, List<Notification> notifications, String cursor, boolean hasNext) {
            return state.toBuilder()
                    .viewState(ViewState.initial())
                    .notifications(notifications)
                    .cursor(cursor)
                    .hasNext(hasNext)
                    .build();
        }

        /**
         * Builds a new ViewState instead of editing the old one: loading false, the current time
         * in milliseconds and the error. The list, cursor and counters are untouched, so data
         * already held survives a failed request.
         */
        public State loadError(State state, Throwable error) {
            return state.toBuilder()
                    .viewState(ViewState.builder()
                            .loading(false)
                            .lastFailedRequest(System.currentTimeMillis())
                            .error(error)
                            .build())
                    .build();
        }

        /**
         * Starting values: an empty list, hasNext true, empty cursor and readMark strings, zero
         * unread and an idle ViewState.
         */
        public static State initial() {
            return State.builder()
                    .viewState(ViewState.initial())
                    .notifications(IndexedLists.<Notification>of())
                    .hasNext(true)
                    .readMark("")
                    .cursor("")
                    .unread(0)
                    .build();
        }

        /**
         * Sets only the unread count, taken from an UNREAD_LOADED action.
         */
        public State updateUnread(State state, int unread) {
            return state.toBuilder()
                    .unread(unread)
                    .build();
        }

        /**
         * Ignores the given state and returns a fresh initial(), so the list, cursor, counters and
         * any error are all dropped.
         */
        public State clearStat(State state) {
            return initial();
        }

        /**
         * Stores the read mark string as given; nothing else changes.
         */
        public State saveReadMark(State state, String readMark) {
            return state.toBuilder()
                    .readMark(readMark)
                    .build();
        }

        @Override
        public abstract State reduce(State state, Action action);
    }

    /**
     * Shape of the saved notifications data that rehydrate reads. Jackson builds it through
     * create, matching each JSON key to the parameter of the same name, so key order in the JSON
     * does not matter.
     */
    abstract class Cache {

        @JsonCreator
        public static Cache create(@JsonProperty("notifications") java.util.List<Notification> notifications,
                            @JsonProperty("unread") int unread,
                            @JsonProperty("cursor") String cursor,
                            @JsonProperty("hasNext") boolean hasNext,
                            @JsonProperty("readMark") String readMark) {
            return new AutoValue_Notifications_Cache(notifications, unread,readMark, cursor, hasNext);
        }

        @JsonProperty("notifications")
        public abstract java.util.List<Notification> notifications();

        @JsonProperty("cursor")
        public abstract String cursor();

        @JsonProperty("unread")
        public abstract int unread();

        @JsonProperty("readMark")
        public abstract String readMark();

        @JsonProperty("hasNext")
        public abstract boolean hasNext();
    }

    /**
     * Supplies this slice's epics. Each method is wrapped by a matching Provider factory that
     * rejects a null result.
     */
    class EpicsModule {

        public GlobalAppEpic loadNotifications(@ForApplication RpcApi rpcApi) {
            return new NotificationsLoadMoreEpic(rpcApi);
        }

        public GlobalAppEpic reloadNotifications(@ForApplication RpcApi rpcApi) {
            return new NotificationsReloadEpic(rpcApi);
        }

        public GlobalAppEpic saveNotificationsCache(@ForApplication Persister persister) {
            return new NotificationsEpic(persister);
        }

        /**
         * Returns the static ClearMetaEpic.instance instead of building an epic, so every call
         * yields whatever that field holds.
         */
        public GlobalAppEpic clearState() {
            return ClearMetaEpic.instance;
        }

        public GlobalAppEpic updateUnreadCount(@ForApplication RpcApi rpcApi) {
            return new UnreadUpdateEpic(rpcApi);
        }
    }
}
