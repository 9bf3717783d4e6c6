/*
 * Logs a failed profile load as a Timber warning with the throwable attached. The error is not
 * rethrown, so handling ends here.
 */
package app.settings.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class ProfileLoadErrorLogger implements Consumer<Throwable> {

    public static final ProfileLoadErrorLogger instance = new ProfileLoadErrorLogger();

    @Override
    public void accept(Throwable throwable) throws Throwable {
        Timber.w(throwable, "unable to load profile");
    }
}
