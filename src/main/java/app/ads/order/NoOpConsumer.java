/*
 * Raw-typed consumer that accepts any value and does nothing; one shared instance serves all
 * callers.
 */
package app.ads.order;

import io.reactivex.rxjava3.functions.Consumer;

public final class NoOpConsumer implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();
    @Override
    public final void accept(Object ignored) {
    }
}
