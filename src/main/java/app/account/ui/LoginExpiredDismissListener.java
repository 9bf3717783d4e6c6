package app.account.ui;

import android.content.DialogInterface;

/** OK on the login-expired alert: the activity goes back to signing in. */
public class LoginExpiredDismissListener implements DialogInterface.OnClickListener {
    public final AuthTargetActivity host;

    public LoginExpiredDismissListener(AuthTargetActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.onLoginExpired();
    }
}
