/*
 * Fetches the FCM device token synchronously through FirebaseInstanceId when called. A null token
 * is reported as an IllegalArgumentException, and an IOException from the fetch is rethrown
 * wrapped in a RuntimeException.
 */
package app.gcm.register;

import com.brivivel.android.app.gcm.GcmUtils;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class TokenFetcher implements Callable {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final TokenFetcher instance = new TokenFetcher();

    @Override
    public final Object call() {
        String str = GcmUtils.SENDER_ID;
        try {
            String token = FirebaseInstanceId.getInstance().getToken("<FCM_SENDER_ID>", "FCM");
            if (token != null) {
                return token;
            }
            throw new IllegalArgumentException("FCM Device token could not be retrieved");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
