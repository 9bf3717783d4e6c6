/*
 * Logs a fixed error message when building the set of hidden ad ids fails; the Throwable itself is
 * not passed to the log.
 */
package app.timeline.rx;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class HiddenAdsErrorLogger implements Consumer<Throwable> {

    public static final HiddenAdsErrorLogger INSTANCE = new HiddenAdsErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        Timber.e("Failed to generate hidden ads ids set");
    }
}
