package app.main.core.mvp.events.callbacks;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Logs an error of an events stream; the list keeps what it showed.
 */
public final class LoggingErrorConsumer implements Consumer<Throwable> {

    public static final LoggingErrorConsumer instance = new LoggingErrorConsumer();

    @Override
    public void accept(Throwable error) {
        Timber.e(error, "Events list error");
    }
}
