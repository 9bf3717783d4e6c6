package app.video.unit;

import android.content.Context;
import android.os.Handler;

import app.account.ui.AppContext2;

import com.zipow.videobox.mainboard.Mainboard;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.util.PreferenceUtil;

import java.lang.ref.SoftReference;

import app.meeting.IntentHandler;

import us.zoom.androidlib.util.StringUtil;

public class FeatureFlags {
    public static SoftReference<IntentHandler> cachedRef;
    /**
     * Built during class initialization, so it binds to that thread's Looper; a thread without one
     * throws.
     */
    public static Handler handler = new Handler();

    public static boolean handleUrlAction(Context context, String url) {
        // Returns true early when StringUtil.m(url) holds, skipping the notification.
        if (StringUtil.m(url)) {
            return true;
        }
        // setUrlActionPending(true) is set before notifying; runWhenReady calls setUrlActionPending(false) if isReadyForUrlAction() stays false for the
        // whole delay.
        AppContext2.peekContext().setUrlActionPending(true);
        Mainboard.getMainboard().notifyUrlAction(url);
        final Runnable noop = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
            }
        };
        // The task is a no-op, so only the timeout reset has an effect.
        runWhenReady(noop, 2000L);
        return true;
    }

    public static boolean isCustomizedMeetingUi() {
        // Without an app context, the customized UI is always off.
        if (AppContext2.peekContext() == null) {
            return false;
        }
        boolean isSdkEnableCustomizedUI = PTApp.getInstance().isSdkEnableCustomizedUI();
        boolean useCustomizedMeetingUi = PreferenceUtil.readBooleanValue("sdk_use_customized_meeting_ui", false);
        // Both the SDK switch and the stored preference must be true.
        if (!isSdkEnableCustomizedUI || !useCustomizedMeetingUi) {
            return false;
        }
        return true;
    }

    // Runs the task once the app is ready, polling every 20 ms until the delay is used up.
    public static void runWhenReady(Runnable task, long delayMillis) {
        if (AppContext2.peekContext().isReadyForUrlAction()) {
            task.run();
        } else if (delayMillis > 0) {
            handler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // Each retry subtracts 20, so a 2000 ms budget gives 100 retries before giving
                    // up.
                    FeatureFlags.runWhenReady(task, delayMillis - 20);
                }
            }, 20);
        } else {
            // Delay used up without readiness: the task is dropped and setUrlActionPending(false) is called.
            AppContext2.peekContext().setUrlActionPending(false);
        }
    }
}
