package app.session.access;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.util.d;
import io.reactivex.rxjava3.processors.PublishProcessor;

/**
 * Pushes an error to every current subscriber of the processor, or to none of them.
 */
public final class ErrorDispatcher implements Consumer<Throwable> {

    public final PublishProcessor<Throwable> processor;

    public ErrorDispatcher(PublishProcessor<Throwable> processor) {
        this.processor = processor;
    }

    @Override
    public void accept(Throwable error) {
        // A null error is rejected before any subscriber is reached.
        d.c(error, "offer called with a null value.");
        PublishProcessor.a[] subscriptions = (PublishProcessor.a[]) processor.b0.get();
        // the error is dropped when any subscription reports zero
        for (PublishProcessor.a subscription : subscriptions) {
            if (subscription.get() == 0L) {
                return;
            }
        }
        // This loop is reached only when every subscription reports a nonzero value.
        for (PublishProcessor.a subscription : subscriptions) {
            subscription.a(error);
        }
    }
}
