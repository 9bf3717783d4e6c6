package app.gcm.register;

import com.brivivel.android.app.gcm.GcmUtils;

import app.util.CommonHelpers;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs a successful token registration, including the token value itself.
 */
public final class TokenRegisteredLogger implements Consumer {
    public final String token;

    public TokenRegisteredLogger(String str) {
        this.token = str;
    }

    @Override
    public final void accept(Object obj) {
        String str = this.token;
        String str2 = GcmUtils.SENDER_ID;
        String concatStrings = CommonHelpers.concatStrings("FCM token had been registered: ", str);
        Object[] objArr = new Object[0];
        timber.log.Timber.i(concatStrings, objArr);
    }
}
