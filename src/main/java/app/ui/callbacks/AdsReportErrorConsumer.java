/*
 * Shared, stateless Rx error callback that logs a fixed debug message when ads reporting fails;
 * the error object itself is ignored.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class AdsReportErrorConsumer implements Consumer {
    public static final AdsReportErrorConsumer INSTANCE = new AdsReportErrorConsumer();

    @Override
    public void accept(Object obj) {
        Timber.d("What the heck, error while ads reporting");
    }
}
