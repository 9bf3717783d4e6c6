package app.account.ui;

import com.zipow.videobox.thirdparty.AuthResult;

import us.zoom.androidlib.app.ZMActivity;

/**
 * A third-party sign-in whose browser callback (a join URL with the token) came back to the app
 * while nobody is signed in: its result waits here for the sign-in to pick it up.
 */
public final class ThirdPartySignIn {
    /** The last callback's result, or null. */
    public static AuthResult pending;

    public static void show(ZMActivity activity, AuthResult authResult) {
        pending = authResult;
    }
}
