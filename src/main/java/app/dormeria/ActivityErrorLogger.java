/*
 * Logs each error from an attendee activity stream as a Timber warning, keeping the throwable; the
 * stateless shared INSTANCE serves every use.
 */
package app.dormeria;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class ActivityErrorLogger implements Consumer<Throwable> {
    public static final ActivityErrorLogger INSTANCE = new ActivityErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        Timber.w(throwable, "attendee activity error");
    }
}
