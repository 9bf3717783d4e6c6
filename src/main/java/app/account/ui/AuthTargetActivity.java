package app.account.ui;

import android.view.View;

import us.zoom.androidlib.app.ZMActivity;

/**
 * An activity that waits on a sign-in: the auth events (AuthResultEventAction, ConnectFailedAction,
 * SetVisibilityAction) report to it. It shows one of two views and one error dialog at a time.
 */
public abstract class AuthTargetActivity extends ZMActivity {
    public View defaultView;
    public View alternateView;
    /** An auth error dialog is shown; reset by a success. */
    public boolean authErrorShown;
    /** A connection error dialog was shown. */
    public boolean errorShown;

    public abstract void onAuthSuccess();

    /** The user saw that the login expired: the activity goes back to signing in. */
    public abstract void onLoginExpired();

    public abstract void setWaiting(boolean waiting);

    public abstract void setProgressVisible(boolean visible);
}
