/*
 * Reloads a paginated section from the cursor's current state, emitting a data-loaded action or,
 * on error, a loading-failed action.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.PaginatedData;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class PaginatedReloadEpic implements Function<Action, Observable<Action>> {

    public final PaginatedData.ProtoEpic epic;
    public final Cursor cursor;

    public PaginatedReloadEpic(final PaginatedData.ProtoEpic epic,
                               final Cursor cursor) {
        this.epic = epic;
        this.cursor = cursor;
    }

    @Override
    public Observable<Action> apply(final Action ignored) {
        // The state is read per action, so each reload starts from whatever the cursor holds at
        // that moment.
        return epic.reload(cursor.getState())
                .map(value -> epic.toDataLoadedAction(value))
                .onErrorReturn(error -> epic.toDataLoadingFailedAction((Throwable) error))
                .toObservable();
    }
}
