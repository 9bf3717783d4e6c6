/*
 * Logs a failed snapshot fetch at error level via Timber, passing the throwable so its stack trace
 * is recorded.
 */
package app.epics;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class LogSnapshotError implements Consumer<Throwable> {

    public static final LogSnapshotError instance = new LogSnapshotError();

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "Failed to fetch snapshot");
    }
}
