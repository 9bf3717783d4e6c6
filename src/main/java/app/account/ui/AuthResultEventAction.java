/*
 * Carries an authentication error code and, when run against an AuthTargetActivity, reacts to it.
 * Code 0 reports success to the host and resets its error flag. Code 1006 clears the recent JID,
 * stops the waiting state and shows a titled dialog whose OK button uses
 * LoginExpiredDismissListener. Any other code does the same clearing and shows a code-specific
 * message through AuthErrorDialogHelper. The host's authErrorShown flag allows one dialog per run
 * of failures until a success resets it.
 */
package app.account.ui;

import android.content.DialogInterface;

import app.account.ui.chat.ui.AuthErrorDialogHelper;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.widget.ZMAlertDialog;

import app.widget.AlertDialogBuilder;

public class AuthResultEventAction extends EventAction {
     /**
      * Raw result code; run() treats 0 as success.
      */
     public final long errorCode;

     /**
      * @param action The event action name.
      * @param errorCode The error code.
      */
    public AuthResultEventAction(AuthTargetActivity registrant, String action, long errorCode) {
        super(action);
        this.errorCode = errorCode;
    }

    @Override
    public void run(IUIElement listener) {
         // The listener must be an AuthTargetActivity, or the cast throws ClassCastException.
         AuthTargetActivity host = (AuthTargetActivity) listener;
         long ec = this.errorCode;
         if (ec == 0L) {
            host.onAuthSuccess();
            // Reset after success so the next failure can show a dialog again.
            host.authErrorShown = false;
         } else if (ec == 1006L) {
            PTApp app = PTApp.getInstance();
            app.setRencentJid("");
            host.setWaiting(false);
            // Skipped while an error dialog is already marked as shown, so repeated events do not
            // stack dialogs.
            if (!host.authErrorShown) {
                host.authErrorShown = true;
                AlertDialogBuilder builder = new AlertDialogBuilder(host);
                builder.title = host.getString(R.string.zm_msg_login_expired_title);
                builder.dialogStyle = 1;
                builder.setMessage(builder.context.getString(R.string.zm_msg_login_expired));
                builder.cancelable = true;
                builder.positiveListener = new LoginExpiredDismissListener(host);
                builder.positiveText = builder.context.getString(R.string.zm_btn_ok);
                // The dialog is built from the builder's fields; the cancelable flag and any
                // dismiss listener are copied onto it before show().
                ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
                builder.alertDialog = dialog;
                dialog.setCancelable(builder.cancelable);
                DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
                if (dismissListener != null) {
                    dialog.setOnDismissListener(dismissListener);
                }
                dialog.show();
            }
         } else {
            PTApp app = PTApp.getInstance();
            app.setRencentJid("");
            host.setWaiting(false);

            String warnMsg = "";

            // Narrowed to int for the switch; the default message still formats the full long
            // value.
            int ecInt = (int)ec;
            switch (ecInt) {
               case 1006:
               warnMsg = host.getResources().getString(R.string.zm_alert_auth_token_failed_msg);
                        break;
               // Codes 1000, 1001 and 1002 share one message.
               case 1000:
                        // fallthrough
               case 1001:
                        // fallthrough
               case 1002:
               warnMsg = host.getResources().getString(R.string.zm_alert_auth_zoom_failed_msg);
                        break;
               case 2006:
                        warnMsg = host.getResources().getString(R.string.zm_rc_alert_meetings_feature_is_not_enabled);
                        break;
               default:
               // Unlisted codes get a generic message with the code formatted into it; for
               // example, 3001 appears in the text.
               warnMsg = host.getResources().getString(R.string.zm_alert_auth_error_code_msg, ec);
                        break;
           }


            if (!host.authErrorShown) {
                host.authErrorShown = true;
                AuthErrorDialogHelper.show(host, warnMsg);
            }
          }
    }
}
