/*
 * Starts automatic sign-in through its AuthHelper only when the app is not web-signed-on, not
 * authenticating and not signed on to IM; a null IM helper counts as not signed on.
 */
package app.account.ui;

import com.zipow.videobox.ptapp.IMHelper;
import com.zipow.videobox.ptapp.PTApp;

public class AuthCheckRunnable implements Runnable {
    public final AuthHelper authHelper;

    public AuthCheckRunnable(AuthHelper authHelper) {
        this.authHelper = authHelper;
    }

    @Override
    public void run() {
         PTApp app = PTApp.getInstance();
         IMHelper imHelp = app.getIMHelper();
         boolean isIMOn = (imHelp != null && imHelp.isIMSignedOn());
         boolean isWebRegistered = app.isWebSignedOn();

         if (!isWebRegistered && !app.isAuthenticating() && !isIMOn) {
             authHelper.tryAutoSignIn(AppContext2.peekInstance());
         }
    }
}
