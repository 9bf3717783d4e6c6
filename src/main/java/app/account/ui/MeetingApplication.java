/*
 * Application subclass that prepares process-wide state. It installs MultiDex if the class exists,
 * counts started activities, and initializes the shared AppContext2 for the current process type.
 * It then registers the MDM restriction receiver. A native library that fails to link during this
 * setup is recorded in nativeLoadFailed instead of crashing the process. onTerminate marks the
 * context terminated and cancels its timer.
 */
package app.account.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.zipow.videobox.util.ZMUtils;

import java.lang.reflect.Method;
import java.util.Timer;

import us.zipow.mdm.ZMMdmManager;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.OsUtil;
import us.zoom.thirdparty.common.ZMThirdPartyUtils;

public class MeetingApplication extends Application {
    /**
     * Volatile so that other threads see the flag that onCreate sets when native linking fails.
     */
    public volatile boolean nativeLoadFailed = false;

    /**
     * Incremented on each activity start and decremented on each stop, so it counts activities
     * currently between onStart and onStop; zero means none is started.
     */
    public int startedActivityCount = 0;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is looked up by reflection; if the class or method is absent or the call fails,
        // the exception is swallowed and startup continues.
        try {
            Class<?> ZMMultidex = Class.forName("android.support.multidex.MultiDex");
            Method install = ZMMultidex.getMethod("install", Context.class);
            install.invoke(ZMMultidex, this);
        } catch (Exception igored) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Any activity creation sets this flag, and nothing here resets it.
                ZMActivity.setHasActivityCreated(true);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

        try {
            String tag = AppContext2.TAG;
            synchronized (AppContext2.class) {
                AppContext2.initialize(this, AppContext2.getProcessType(this), null);
            }

            final AppContext2 appContext = AppContext2.getInstance();
            if (appContext.shouldCheckShareCloudFileClient()) {
                ZMThirdPartyUtils.checkShareCloudFileClientInfo(this, ZMUtils.isZoomApp(this));
            }

            // From Android P, WebView cannot share one data directory between processes, so each
            // process uses its own name as the suffix.
            if (OsUtil.isAtLeastP()) {
                String processName = getProcessName();
                WebView.setDataDirectorySuffix(processName);
            }

            ZMMdmManager zmMdmManager = ZMMdmManager.getInstance();
            zmMdmManager.registerRestrictionChangesReceiver(this);
        } catch (UnsatisfiedLinkError e) {
            // a native library could not be linked
            nativeLoadFailed = true;
        }

    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        AppContext2 appContext = AppContext2.getInstance();
        appContext.terminated = true;
        Timer temTimer = appContext.timer;
        if (temTimer != null) {
            temTimer.cancel();
        }
    }
}
