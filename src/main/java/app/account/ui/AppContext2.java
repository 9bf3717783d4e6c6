package app.account.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;

import com.zipow.cmmlib.AppContext;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.ptapp.PTApp;

import java.util.Timer;

import us.zoom.androidlib.app.ZMActivity;

/**
 * The process-wide context of the meeting layer: one instance per process, made by initialize() from the
 * application context, and the process type it was made for.
 */
public class AppContext2 extends ContextWrapper {
    public static final String TAG = "AppContext2";
    public static final int PROCESS_MAIN = 0;
    public static final int PROCESS_CONF = 1;

    private static AppContext2 instance;

    private final int processType;
    private boolean initialized;
    private boolean urlActionPending;
    public boolean terminated;
    public Timer timer;
    /** The meeting process's service while the phone is bound to it, else null. */
    public RemoteCallService remoteService;

    public AppContext2(Context base, int processType) {
        super(base.getApplicationContext() != null ? base.getApplicationContext() : base);
        this.processType = processType;
    }

    public static synchronized void initialize(Context context, int processType) {
        if (instance == null) {
            instance = new AppContext2(context, processType);
            AppContext.initialize(instance.getBaseContext());
        }
    }

    public static void initialize(Context context, int processType, Object extra) {
        initialize(context, processType);
    }

    /** The meeting runs in a process of its own, named with the ":conf" suffix. */
    public static int getProcessType(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid && info.processName != null && info.processName.endsWith(":conf")) {
                    return PROCESS_CONF;
                }
            }
        }
        return PROCESS_MAIN;
    }

    public static synchronized AppContext2 getInstance() {
        return instance;
    }

    public static synchronized AppContext2 peekInstance() {
        return instance;
    }

    /** The process context, or null before initialize. */
    public static AppContext2 peekContext() {
        return peekInstance();
    }

    public static Context getContext() {
        return getInstance();
    }

    public static Context getGlobalContext() {
        return getInstance();
    }

    public static Context getAppContext() {
        return getInstance();
    }

    /** The activity in front, or the process context when none is. */
    public static ContextWrapper current() {
        ZMActivity front = ZMActivity.getFrontActivity();
        return front != null ? front : getInstance();
    }

    public int getProcessType() {
        return processType;
    }

    public synchronized void init() {
        initialized = true;
        SessionState.lastStartTime = System.currentTimeMillis();
    }

    public synchronized void release() {
        initialized = false;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    /** Whether the context is ready for a URL action handed to the mainboard. */
    public boolean isReadyForUrlAction() {
        return isInitialized();
    }

    /** Marks a URL action as handed to the mainboard (true) or given up (false). */
    public void setUrlActionPending(boolean pending) {
        urlActionPending = pending;
    }

    public boolean isInConference() {
        return ConfMgr.getInstance().isConfConnected();
    }

    /** Signs in again with the saved login. */
    public void reconnect() {
        if (!PTApp.getInstance().isAuthenticating()) {
            PTApp.getInstance().autoSignin();
        }
    }

    /** Lets the native side handle the messages it queued. */
    public void refresh() {
        PTApp.getInstance().dispatchIdleMessage();
    }

    /** The push token goes with the sign-in; signing in again registers it. */
    public void registerPushToken() {
        reconnect();
    }

    /** Only the main process checks the cloud file clients for sharing. */
    public boolean shouldCheckShareCloudFileClient() {
        return processType == PROCESS_MAIN;
    }
}
