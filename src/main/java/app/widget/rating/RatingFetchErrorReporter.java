/*
 * Shared stateless handler that logs a failed rating fetch through Timber at error level,
 * attaching the throwable.
 */
package app.widget.rating;

import timber.log.Timber;
import io.reactivex.rxjava3.functions.Consumer;

public final class RatingFetchErrorReporter
implements Consumer<Throwable> {

    public static final RatingFetchErrorReporter INSTANCE =
            new RatingFetchErrorReporter();

    @Override
    public final void accept(Throwable error) {
        Timber.e(error, "Failed to fetch rating");
    }
}
