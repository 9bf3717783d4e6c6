/*
 * Logs failures while retrieving the read mark as warnings with the throwable attached, and does
 * nothing else with the error.
 */
package app.notifications.consumers;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class ReadMarkErrorLogger implements Consumer<Throwable> {

    public static final ReadMarkErrorLogger INSTANCE = new ReadMarkErrorLogger();

    @Override
    public void accept(Throwable error) {
        Timber.w(error, "Error while read mark retrieving");
    }
}
