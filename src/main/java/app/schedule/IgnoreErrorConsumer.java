/*
 * Rx consumer, shared through INSTANCE, whose accept does nothing with the value it is given.
 */
package app.schedule;

import io.reactivex.rxjava3.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // The error is swallowed.
    }
}
