package app.epics;

import com.brivivel.android.app.data.reductor.BuilderEvents;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps any throwable to the local events data-load-failed action, discarding the error itself.
 */
public final class DataLoadFailedMapper implements Function<Throwable, Action> {

    public static final DataLoadFailedMapper INSTANCE = new DataLoadFailedMapper();

    public DataLoadFailedMapper() {
    }

    @Override
    public Action apply(final Throwable ignored) {
        return BuilderEvents.localEventsActions.dataLoadFailed();
    }
}
