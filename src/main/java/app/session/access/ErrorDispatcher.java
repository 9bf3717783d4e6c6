package app.session.access;

import io.reactivex.rxjava3.functions.Consumer;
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
        // A null error is rejected; the error is dropped when any subscriber has no request
        // outstanding.
        processor.offer(error);
    }
}
