/*
 * Loads the next page for a paginated section, reading the cursor's state when each action arrives
 * and turning the result or error into an action.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.PaginatedData;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class PaginatedLoadMoreEpic implements Function<Action, Observable<Action>> {

    public final PaginatedData.ProtoEpic epic;
    public final Cursor cursor;

    public PaginatedLoadMoreEpic(final PaginatedData.ProtoEpic epic,
                                 final Cursor cursor) {
        this.epic = epic;
        this.cursor = cursor;
    }

    @Override
    public Observable<Action> apply(final Action ignored) {
        // A failure becomes the epic's load-more-failed action, so the returned stream completes
        // normally with one action.
        return epic.loadMore(cursor.getState())
                .map(value -> epic.toLoadMoreDataLoadedAction(value))
                .onErrorReturn(error -> epic.toLoadMoreDataLoadingFailedAction((Throwable) error))
                .toObservable();
    }
}
