/*
 * Logs at info level that a given FCM token was registered, ignoring the value it receives and
 * naming the token captured at construction instead.
 */
package app.gcm.register;

import app.util.CommonHelpers;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class TokenRegisteredLogger implements Consumer {
    public final String token;

    public TokenRegisteredLogger(String token) {
        this.token = token;
    }

    @Override
    public final void accept(Object obj) {
        String token = this.token;
        String concatStrings = CommonHelpers.concatStrings("FCM token had been registered: ", token);
        Timber.i(concatStrings);
    }
}
