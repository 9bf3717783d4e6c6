/**
 * Stand-in for the Zoom SDK class us.zoom.sdk.ZoomSDK (not served by any registry): only the members this app calls.
 * The SDK's service implementations were shrunk into the app (app.meeting.*); this entry point hands them out.
 */
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zipow.videobox.confapp.SdkConfUIBridge;
import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.util.PreferenceUtil;

import java.lang.ref.SoftReference;

import app.meeting.MeetingServiceImpl;
import app.meeting.MeetingServiceImpl2;
import app.meeting.MeetingSettingsImpl;
import app.meeting.SdkInitListener;
import us.zoom.androidlib.util.IListener;

public class ZoomSDK {
    private static ZoomSDK instance;

    /** Application context, set by the initializer. */
    public Context c;
    /** Held by the in-meeting service once a meeting left (MeetingStatusHolder). */
    public Object f;
    /** The listener that hears the initialization result. */
    public SoftReference<SdkInitListener> h;
    /** Whether the auth listener is registered. */
    public boolean k;
    /** Hears the result of PTApp.sdk_Auth and reports it to the init listener. */
    public PTUI.ISDKAuthListener l = new PTUI.ISDKAuthListener() {
        @Override
        public void onSDKAuth(int result) {
            initialized = result == 0;
            if (initialized) {
                PreferenceUtil.saveBooleanValue(f(), true);
            }
            SoftReference<SdkInitListener> callback = h;
            if (callback != null && callback.get() != null) {
                callback.get().onZoomSDKInitializeResult(result, 0);
            }
        }
    };
    /** Registered with PTAppAPI4SDKSinkUI. */
    public IListener p = new IListener() { };
    /** The Zoom domain without its scheme. */
    public String b_5;

    private boolean initialized;
    private MeetingServiceImpl2 meetingService;
    private MeetingServiceImpl inMeetingService;
    private MeetingSettingsImpl meetingSettingsHelper;

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    public static ZoomSDK c() {
        return getInstance();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Whether the meeting services can be used. */
    public boolean j() {
        return initialized;
    }

    public synchronized MeetingService getMeetingService() {
        if (!initialized) {
            return null;
        }
        if (meetingService == null) {
            meetingService = new MeetingServiceImpl2(this);
            // When a leave completes the meeting is over and the service goes back to idle.
            SdkConfUIBridge.getInstance().addListener(new SdkConfUIBridge.SimpleSDKConfUIListener() {
                @Override
                public boolean onConfStatusChanged2(int status, long value) {
                    if (status == 1 && meetingService != null) {
                        new Handler(Looper.getMainLooper()).post(meetingService::e);
                    }
                    return true;
                }
            });
        }
        return meetingService;
    }

    public MeetingService d() {
        return getMeetingService();
    }

    public synchronized InMeetingService getInMeetingService() {
        if (!initialized) {
            return null;
        }
        if (inMeetingService == null) {
            inMeetingService = new MeetingServiceImpl();
        }
        return inMeetingService;
    }

    public InMeetingService b() {
        return getInMeetingService();
    }

    public synchronized MeetingSettingsHelper getMeetingSettingsHelper() {
        if (meetingSettingsHelper == null) {
            meetingSettingsHelper = new MeetingSettingsImpl();
        }
        return meetingSettingsHelper;
    }

    public MeetingSettingsHelper e() {
        return getMeetingSettingsHelper();
    }

    /** The web domain with its scheme: "https://" is added when the given one has none. */
    public String a(String domain) {
        return domain.contains("://") ? domain : "https://" + domain;
    }

    /** Preference key of the "authenticated" flag. */
    public String f() {
        return "sdk_is_authenticated";
    }

    /** Preference key of the app key. */
    public String g() {
        return "sdk_app_key";
    }

    /** Preference key of the app secret. */
    public String h() {
        return "sdk_app_secret";
    }

    /** Preference key of the JWT token. */
    public String i() {
        return "sdk_jwt_token";
    }
}
