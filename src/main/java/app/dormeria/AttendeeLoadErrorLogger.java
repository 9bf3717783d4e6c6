/*
 * Logs a failed attendee load as a Timber warning with the throwable attached, through one
 * stateless shared INSTANCE.
 */
package app.dormeria;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class AttendeeLoadErrorLogger implements Consumer<Throwable> {
    public static final AttendeeLoadErrorLogger INSTANCE = new AttendeeLoadErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        Timber.w(throwable, "can not load attendee");
    }
}
