/*
 * Error consumer that logs a warning with the throwable and the key of the dataset whose update
 * failed.
 */
package app.ads.order;

import com.brivivel.android.app.providers.datasets.ReactivePersistentDataset;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class DatasetUpdateErrorLogger implements Consumer<Throwable> {
    public final ReactivePersistentDataset dataset;
    @Override
    public final void accept(Throwable error) {
        // The throwable goes first so Timber records its stack trace, and %s is filled with the
        // dataset's key so the warning names the failing dataset.
        Timber.w(error, "error happened while updating \'%s\'", this.dataset.key);
    }

    public DatasetUpdateErrorLogger(ReactivePersistentDataset dataset) {
        this.dataset = dataset;
    }
}
