package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

/** The sign-in screen's view: SSO sign-in opens the identity provider's page, with a progress bar while it runs. */
public class LoginView extends LinearLayout {
    /** The SSO address found for the user's email (vanity URL). */
    public String ssoVanityUrl;
    private final ProgressBar progressBar;

    public LoginView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar);
    }

    /** Opens the SSO page of the address. */
    public void startSsoLogin(String url) {
        setLoginInProgress(true);
        UIUtil.openURL(getContext(), url);
    }

    public void setLoginInProgress(boolean inProgress) {
        progressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE);
    }

    /** Tells the user why signing in failed. */
    public static class AuthErrorDialogHelper {
        public static void showErrorDialog(ZMActivity activity, String message) {
            if (activity == null) {
                return;
            }
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.title = message;
            builder.negativeText = activity.getString(com.brivivel.zoom.R.string.zm_btn_ok);
            ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
            builder.alertDialog = dialog;
            dialog.show();
        }
    }
}
