package app.dormeria;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shared stateless consumer that logs attendee activity errors as warnings.
 */
public final class ActivityErrorLogger implements Consumer<Throwable> {
    public static final ActivityErrorLogger INSTANCE = new ActivityErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        timber.log.Timber.w(throwable, "attendee activity error");
    }
}
