/*
 * Stateless error consumer for the map feature screen. It logs each throwable as a Timber warning
 * and does not rethrow it.
 */
package ui.map.feature;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class MapFeatureErrorLogger implements Consumer<Throwable> {

    public static final MapFeatureErrorLogger instance = new MapFeatureErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        Timber.w(throwable, "Error in map feature screen");
    }
}
