/*
 * Logs a warning with the failure's message when a crash report could not be sent to Rollbar; the
 * shared instance holds no state.
 */
package app.errors;

import com.brivivel.android.app.BaseBrivivelApplication;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class RollbarDeliveryLogger implements Consumer {

    public static final RollbarDeliveryLogger instance = new RollbarDeliveryLogger();

    @Override
    public final void accept(Object obj) {
        // Only the message is logged, not the stack trace.
        Throwable throwable = (Throwable) obj;
        int appFlag = BaseBrivivelApplication.appFlag;
        Timber.w("Failed to deliver unhandled exception to Rollbar: %s", throwable.getMessage());
    }
}
