/*
 * Shared consumer that logs each logout success value at debug level, formatting whatever object
 * it receives into the message.
 */
package app.fragments.handlers;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class LogoutSuccessLogger implements Consumer<Object> {
    public static final LogoutSuccessLogger INSTANCE = new LogoutSuccessLogger();

    @Override
    public final void accept(Object o) {
        Timber.d("Logout success: %s", o);
    }
}
