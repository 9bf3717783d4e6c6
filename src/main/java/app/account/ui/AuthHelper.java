/*
 * Keeps the sign-in alive with no user action while no activity is in front. start loads the
 * stored Facebook session token, prepares the app context, registers this object as a PTUI
 * listener and calls tryAutoSignIn, which picks a path by login type. Results come back through
 * onPTAppEvent: success resets the retry count, one result code raises the login-expired
 * notification, and any other code schedules an AuthCheckRunnable after a growing delay.
 * onSessionEvent can clear the Facebook store before raising the same notification.
 */
package app.account.ui;

import android.content.Context;
import android.os.Handler;

import com.zipow.videobox.mainboard.Mainboard;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.util.NotificationMgr;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.NetworkUtil;
import us.zoom.thirdparty.login.facebook.AuthToken;
import us.zoom.thirdparty.login.facebook.FBSessionStore;
import us.zoom.thirdparty.login.facebook.ServiceListener;

public class AuthHelper implements PTUI.IPTUIListener {

    /**
     * Created in the constructor, so it posts to the looper of the thread that built this object;
     * retries are queued here.
     */
    public Handler handler;
    /**
     * Count of consecutive failed sign-in results; sets the retry delay and returns to 0 on a
     * success event.
     */
    public int retryCount;
    public AuthToken authToken;

    public static AuthHelper instance;

    public class TokenRefreshListener implements ServiceListener {
    }

    public AuthHelper() {
        handler = new Handler();
        retryCount = 0;
    }

    public void start(Context context) {
        Mainboard mainboard = Mainboard.getMainboard();
        if (null == mainboard) {
            return;
        }

        this.authToken = FBSessionStore.getSession(context, "facebook-session");

        // Without a network nothing is initialized; the app context is released again when no
        // activity was ever created and direct calls are unavailable.
        if (!mainboard.isInitialized()) {
            if (!NetworkUtil.g(context)) {
                return;
            }

            final AppContext2 appContext = AppContext2.getInstance();
            appContext.init();

            if (ZMActivity.hasActivityCreated() || PTApp.getInstance().isDirectCallAvailable()) {
                PTUI.getInstance().addPTUIListener(this);
                tryAutoSignIn(context);
                return;
            }

            appContext.release();
            return;
        }

        if (ZMActivity.getFrontActivity() != null) {
            return;
        }

        PTUI.getInstance().addPTUIListener(this);
        tryAutoSignIn(context);
    }

    /**
     * Returns early when offline, when a sign-in is running or done, or when an activity is in
     * front; other login types than 0, 2, 100 and 101 do nothing.
     */
    public final void tryAutoSignIn(Context context) {
        if (!NetworkUtil.g(context)) {
            return;
        }

        PTApp ptApp = PTApp.getInstance();

        if (ptApp.isAuthenticating() || ptApp.isWebSignedOn()) {
            return;
        }

        if (ZMActivity.getFrontActivity() != null) {
            return;
        }

        int loginType = ptApp.getPTLoginType();
        switch (loginType) {
            case 0: {
                // Facebook login: check or extend the stored session token
                if (this.authToken == null) {
                    return;
                }

                if (!this.authToken.isSessionValid()) {
                    notifyLoginExpired(loginType);
                    return;
                }

                // Sign-in goes ahead when no extension is needed or extendAccessToken returns
                // false; if it throws, ok stays false and nothing is attempted.
                boolean ok = false;
                if (this.authToken.shouldExtendAccessToken()) {
                    try {
                        ok = !this.authToken.extendAccessToken(context, new TokenRefreshListener());
                    } catch (Exception e) {

                    }
                } else {
                    ok = true;
                }

                if (ok && !ptApp.autoSignin()) {
                    notifyLoginExpired(loginType);
                }
                break;
            }
            case 2:
            case 100:
            case 101: {
                if (!ptApp.autoSignin()) {
                    notifyLoginExpired(loginType);
                }
                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public void onPTAppCustomEvent(int eventType, long data) {}

    @Override
    public void onPTAppEvent(int eventType, long data) {
        if (eventType != 0) {
            if (eventType == 8) {
                onSessionEvent(data);
            }
            return;
        }

        if (ZMActivity.getFrontActivity() != null) {
            return;
        }

        // Only eventType 0 reaches here, and only with no foreground activity; data 0 ends the
        // retry sequence.
        if (data == 0L) {
            retryCount = 0;
            return;
        }

        if (data == 1006L) {
            int loginType = PTApp.getInstance().getPTLoginType();
            notifyLoginExpired(loginType);
            return;
        }

        // The first failure waits 2 << 1 = 4 seconds, the third 16 seconds, and from the eighth on
        // 2 << 8 = 512 seconds.
        retryCount++;
        // back off exponentially, the shift capped at 8
        long delay = (2 << (retryCount <= 8 ? retryCount : 8)) * 1000;
        this.handler.postDelayed(new AuthCheckRunnable(this), delay);
    }

    public final void notifyLoginExpired(int loginType) {
        PTApp.getInstance().setTokenExpired(true);
        NotificationMgr.showLoginExpiredNotification(AppContext2.getInstance(), loginType);
    }

    @Override
    public void onDataNetworkStatusChanged(boolean connected) {}

    public final void onSessionEvent(long wParam) {
        if (ZMActivity.getFrontActivity() != null) {
            return;
        }

        // Only events 2 and 3 go on; event 3 with login type 0 also wipes the stored Facebook
        // session.
        int realEvent = (int) wParam;
        if (realEvent != 2 && realEvent != 3) {
            return;
        }

        PTApp ptApp = PTApp.getInstance();
        int loginType = ptApp.getPTLoginType();
        if (loginType == 97) {
            return;
        }

        if (wParam == 3 && loginType == 0) {
            FBSessionStore.clear("facebook-session", AppContext2.getInstance());
        }

        ptApp.setRencentJid("");
        notifyLoginExpired(loginType);
    }

}
