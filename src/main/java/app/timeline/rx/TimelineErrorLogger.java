package app.timeline.rx;

import io.reactivex.rxjava3.functions.Consumer;

import q.a.a;

/**
 * Logs timeline update failures as errors without rethrowing them.
 */
public final class TimelineErrorLogger implements Consumer<Throwable> {

    public static final TimelineErrorLogger INSTANCE = new TimelineErrorLogger();

    @Override
    public void accept(Throwable error) {
        a.d.e(error, "Failed to dispatch timeline update");
    }
}
