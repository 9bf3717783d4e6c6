/*
 * Error-recovery function that ignores the throwable and starts a fresh update of the bound
 * dataset, wrapping each updated value in Optional.of.
 */
package app.ads.order;

import com.brivivel.android.app.providers.datasets.ReactivePersistentDataset;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class DatasetUpdateOptional implements Function<Throwable, Object> {
    public final ReactivePersistentDataset dataset;
    @Override
    public final Object apply(Throwable error) {
        // The declared return type is Object, so callers must cast the mapped update result to the
        // stream type they expect.
        return dataset.update().map(Optional::of);
    }

    public DatasetUpdateOptional(ReactivePersistentDataset dataset) {
        this.dataset = dataset;
    }
}
