/*
 * Shared pieces for lists loaded page by page: a State contract with loading and reloading flags,
 * an action contract for load-more, reload and their results, ProtoEpic, which turns matching
 * actions into requests, and a reducer base that sets the two flags. A concrete ProtoEpic supplies
 * loadMore and reload as Single requests. loadMoreEpic and reloadEpic filter the action stream by
 * the type strings given to the constructor and pass each match, with the state cursor, to
 * PaginatedLoadMoreEpic or PaginatedReloadEpic.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.observable.rxjava3.ActionTypePredicate;
import app.epics.PaginatedLoadMoreEpic;
import app.epics.PaginatedReloadEpic;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface PaginatedData {

    interface State {

        boolean isLoading();

        boolean isReloading();

        Builder toBuilder();

        /**
         * Holds only the two flags and has no build(); the concrete builder that a state returns
         * must supply the rest.
         */
        interface Builder {

            Builder isLoading(boolean isLoading);

            Builder isReloading(boolean isReloading);
        }

    }

    interface PaginatedDataAction<ResonseData> {

        Action loadMore();

        Action reload();

        Action dataLoaded(ResonseData data);

        Action dataLoadingFailed(Throwable throwable);

    }

    abstract class ProtoEpic<ResponseData, State> {

        /**
         * Raw action creator that turns responses and failures into actions. The load-more and
         * reload paths both end in the same dataLoaded and dataLoadingFailed calls.
         */
        private final PaginatedDataAction actions;
        private final String loadMoreAction;
        private final String reloadAction;

        /**
         * reloadAction comes before loadMoreAction; swapping them makes each epic react to the
         * other action.
         */
        public ProtoEpic(PaginatedDataAction actions,
                         String reloadAction,
                         String loadMoreAction) {
            this.actions = actions;
            this.reloadAction = reloadAction;
            this.loadMoreAction = loadMoreAction;
        }

        public abstract Single<ResponseData> loadMore(State state);

        public abstract Single<ResponseData> reload(State state);

        public Action toLoadMoreDataLoadedAction(ResponseData data) {
            return actions.dataLoaded(data);
        }

        public Action toLoadMoreDataLoadingFailedAction(Throwable throwable) {
            return actions.dataLoadingFailed(throwable);
        }

        public Action toDataLoadedAction(ResponseData data) {
            return actions.dataLoaded(data);
        }

        public Action toDataLoadingFailedAction(Throwable throwable) {
            return actions.dataLoadingFailed(throwable);
        }

        /**
         * switchMap drops the previous inner stream when another load-more action arrives, so only
         * the latest request's result is emitted.
         */
        public Observable<Object> loadMoreEpic(Observable<Action> src, Cursor<State> stateCursor) {
            return src
                    .filter(new ActionTypePredicate(loadMoreAction))
                    .switchMap(new PaginatedLoadMoreEpic(this, stateCursor));
        }

        public Observable<Object> reloadEpic(Observable<Action> src, Cursor<State> stateCursor) {
            return src
                    .filter(new ActionTypePredicate(reloadAction))
                    .switchMap(new PaginatedReloadEpic(this, stateCursor));
        }
    }

    /**
     * Each method returns the state's builder with the flags set, cast unchecked to B, so the
     * caller can chain its own fields and then build.
     */
    abstract class PaginatedDataReducer<B extends State.Builder, S extends State> {

        /**
         * Clears both flags, so one loaded call ends either a load-more or a reload; loadMore sets
         * only isLoading and reload sets only isReloading.
         */
        public B loaded(S state) {
            return (B) state.toBuilder()
                    .isLoading(false)
                    .isReloading(false);
        }

        public B loadMore(S state) {
            return (B) state.toBuilder()
                    .isLoading(true);
        }

        public B reload(S state) {
            return (B) state.toBuilder()
                    .isReloading(true);
        }

    }
}
