/*
 * Logs a failure to start loading an image at debug level, with the stack trace; the single shared
 * instance holds no state.
 */
package app.images;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class ImageLoadErrorLogger implements Consumer {

    public static final ImageLoadErrorLogger instance = new ImageLoadErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        Timber.d(throwable, "Can't start image loading");
    }
}
