package app.epics2;

import com.brivivel.android.app.data.reductor.meta.Norlarix;

import io.reactivex.rxjava3.functions.Function;

import timber.log.Timber;

public final class NorlarixSyncFailFunction implements Function {

    public static final NorlarixSyncFailFunction instance = new NorlarixSyncFailFunction();

    @Override
    public Object apply(Object value) throws Throwable {
        // Logs the failure and turns it into a syncFail action so the error does not end the epic
        // stream (onErrorReturn emits what this returns: the action itself, not a stream of it).
        Timber.w((Throwable) value, "failed to sync norlarix");

        return Norlarix.actionCreator.syncFail();
    }
}
