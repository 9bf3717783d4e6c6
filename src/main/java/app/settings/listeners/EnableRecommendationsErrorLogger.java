/*
 * Shared stateless error handler for enabling session recommendations: it logs the throwable as a
 * warning and does not rethrow, so the failure stops here.
 */
package app.settings.listeners;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;
public final class EnableRecommendationsErrorLogger implements Consumer {
    public static final EnableRecommendationsErrorLogger INSTANCE = new EnableRecommendationsErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Timber.w(error, "Enable session recommendations error");
    }
}
