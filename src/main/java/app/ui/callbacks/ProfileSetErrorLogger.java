/*
 * Logs a failure to set the profile as a warning with the throwable attached; nothing else is
 * done.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class ProfileSetErrorLogger implements Consumer<Throwable> {

    public static final ProfileSetErrorLogger instance = new ProfileSetErrorLogger();

    @Override
    public final void accept(Throwable error) {
        Timber.w(error, "can not set profile");
    }
}
