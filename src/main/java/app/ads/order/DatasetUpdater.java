/*
 * Unwraps an Optional and passes its value, together with a fixed key, to the dataset's
 * two-argument update, returning whatever that update returns.
 */
package app.ads.order;

import com.brivivel.android.app.providers.datasets.ReactivePersistentDataset;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

public final class DatasetUpdater implements Function<Optional, Object> {
    public final ReactivePersistentDataset dataset;
    /**
     * Passed unchanged as the second argument of every update call made by this instance.
     */
    public final Object key;
    @Override
    public final Object apply(Optional optional) {
        ReactivePersistentDataset dataset = this.dataset;
        Object key = this.key;
        // Checks the dataset field before the call, so a missing dataset fails here with
        // NullPointerException rather than inside update.
        Objects.requireNonNull(dataset);
        // orElse(null) means an empty Optional reaches update as a null first argument.
        return dataset.update(optional.orElse(null), key);
    }

    public DatasetUpdater(ReactivePersistentDataset dataset, Object key) {
        this.dataset = dataset;
        this.key = key;
    }
}
