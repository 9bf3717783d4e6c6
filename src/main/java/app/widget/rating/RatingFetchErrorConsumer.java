/*
 * Shared stateless error handler that logs a failed rating fetch at error level through Timber,
 * with the throwable attached.
 */
package app.widget.rating;

import timber.log.Timber;
import io.reactivex.rxjava3.functions.Consumer;

public final class RatingFetchErrorConsumer
implements Consumer<Throwable> {

    public static final RatingFetchErrorConsumer INSTANCE =
            new RatingFetchErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        Timber.e(error, "Failed to fetch rating");
    }
}
