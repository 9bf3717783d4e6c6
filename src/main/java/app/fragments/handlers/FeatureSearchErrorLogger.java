/*
 * Shared error consumer that logs any throwable at error level with a fixed message and takes no
 * other action.
 */
package app.fragments.handlers;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class FeatureSearchErrorLogger implements Consumer<Throwable> {
    public static final FeatureSearchErrorLogger INSTANCE = new FeatureSearchErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        Timber.e(throwable, "ERROR");
    }
}
