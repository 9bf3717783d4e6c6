/*
 * Logs a failure to show the user's own profile photo at debug level, with the error attached to
 * the log entry.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class ProfilePhotoErrorLogger implements Consumer<Throwable> {

    public static final ProfilePhotoErrorLogger instance = new ProfilePhotoErrorLogger();

    @Override
    public final void accept(Throwable error) {
        Timber.d(error, "Can't show my profile photo");
    }
}
