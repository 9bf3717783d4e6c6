/*
 * Logs a throwable at error level through Timber with a fixed FCM registration failure message;
 * the single shared instance carries no state.
 */
package app.gcm.register;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class TokenRegisterErrorLogger implements Consumer {
    public static final TokenRegisterErrorLogger instance = new TokenRegisterErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Timber.e(error, "FCM: Token cannot be registered");
    }
}
