/*
 * Stateless error consumer, shared through INSTANCE. It logs a failed load of post details at
 * error level through Timber, with the Throwable attached.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class PhotoDetailsErrorLogger implements Consumer {
    public static final PhotoDetailsErrorLogger INSTANCE = new PhotoDetailsErrorLogger();

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Timber.e(throwable, "Unable to load post details");
    }
}
