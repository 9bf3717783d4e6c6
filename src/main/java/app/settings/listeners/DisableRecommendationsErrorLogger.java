/*
 * Shared stateless error handler for disabling session recommendations: it logs the throwable as a
 * warning and does not rethrow it.
 */
package app.settings.listeners;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;
public final class DisableRecommendationsErrorLogger implements Consumer {
    public static final DisableRecommendationsErrorLogger INSTANCE = new DisableRecommendationsErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Timber.w(error, "Disable session recommendations error");
    }
}
