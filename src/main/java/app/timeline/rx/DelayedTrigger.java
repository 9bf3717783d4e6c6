package app.timeline.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Emits the trigger value once after one second and also emits the source's items.
 */
public final class DelayedTrigger implements Function<Observable, Observable> {

    public final Object trigger;

    public DelayedTrigger(Object trigger) {
        this.trigger = trigger;
    }

    @Override
    public Observable apply(Observable source) {
        final Observable start =
                // wait for some time before triggering
                Observable.timer(1L, TimeUnit.SECONDS)
                        .map(new ConstantFunction(trigger));

        Objects.requireNonNull(source, "other is null");
        // start is dropped once source emits, and the result is then merged with source as a second
        // stream.
        return Observable.merge(start.takeUntil(source), source);
    }
}
