/*
 * Runs only when no activity has been created and at least 5000 ms have passed since
 * SessionState.lastStartTime. If a gcm_registration_id preference is stored, it registers the push
 * token; otherwise it starts the shared AuthHelper.
 */
package app.account.ui;

import com.zipow.videobox.util.PreferenceUtil;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.StringUtil;

public class RegistrationRetryTask implements Runnable {
    public final AppContext2 session;

    public RegistrationRetryTask(AppContext2 session) {
        this.session = session;
    }

    @Override
    public void run() {
        if (ZMActivity.hasActivityCreated()) {
            return;
        }

        // For example, a lastStartTime 3000 ms ago gives 3000 < 5000, so the task returns without
        // acting.
        if (System.currentTimeMillis() - SessionState.lastStartTime < 5000L) {
            return;
        }

        if (!StringUtil.isEmptyOrNull(PreferenceUtil.readStringValue("gcm_registration_id", null))) {
            this.session.registerPushToken();
            return;
        }

        AuthHelper authHelper;
        // Creates the single AuthHelper lazily under the class lock, so concurrent runs share one
        // instance.
        synchronized (AuthHelper.class) {
            if (AuthHelper.instance == null) {
                AuthHelper.instance = new AuthHelper();
            }
            authHelper = AuthHelper.instance;
        }
        authHelper.start(this.session);
    }
}
