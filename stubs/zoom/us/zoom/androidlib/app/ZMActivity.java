/** Stand-in for the Zoom SDK class us.zoom.androidlib.app.ZMActivity (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.IUIElement;

/** Base activity of the SDK's screens: knows the front activity and whether it is resumed. */
public class ZMActivity extends AppCompatActivity implements IUIElement {
    private static WeakReference<ZMActivity> frontActivity = new WeakReference<>(null);
    private static boolean activityCreated;
    private boolean active;
    private boolean finishByGestureDisabled;
    private EventTaskManager eventTaskManager;

    /** The activity resumed last, null when none is. */
    public static synchronized ZMActivity getFrontActivity() {
        return frontActivity.get();
    }

    public static synchronized boolean hasActivityCreated() {
        return activityCreated;
    }

    public static synchronized void setHasActivityCreated(boolean created) {
        activityCreated = created;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasActivityCreated(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        synchronized (ZMActivity.class) {
            frontActivity = new WeakReference<>(this);
        }
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        synchronized (ZMActivity.class) {
            if (frontActivity.get() == this) {
                frontActivity = new WeakReference<>(null);
            }
        }
        super.onDestroy();
    }

    /** Whether the activity is resumed. */
    public boolean isActive() {
        return active;
    }

    public EventTaskManager getEventTaskManager() {
        if (eventTaskManager == null) {
            eventTaskManager = new EventTaskManager(this);
        }
        return eventTaskManager;
    }

    public void zm_requestPermissions(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    public void disableFinishActivityByGesture(boolean disabled) {
        finishByGestureDisabled = disabled;
    }

}
