package app.filebrowser;

import android.os.SystemClock;

import us.zoom.androidlib.app.ZMActivity;

/**
 * A task that must run in a given activity in front (ActivityTaskQueue keeps it until one is): it has a name, may
 * expire, and runs with the activity it found in front (null when it may run from another process).
 */
public abstract class ActivityTask {
    private final String name;
    private final String activityName;
    private final long expireAt;
    private final boolean multipleInstancesAllowed;

    /**
     * @param name the task's name; with multipleInstancesAllowed false, a newer task of the name replaces a waiting one
     * @param activityName the class name of the activity it runs in, or null for any
     * @param timeoutMillis how long it may wait, or 0 to wait for ever
     */
    protected ActivityTask(String name, String activityName, long timeoutMillis, boolean multipleInstancesAllowed) {
        this.name = name;
        this.activityName = activityName;
        this.expireAt = timeoutMillis > 0 ? SystemClock.elapsedRealtime() + timeoutMillis : 0;
        this.multipleInstancesAllowed = multipleInstancesAllowed;
    }

    public String getName() {
        return name;
    }

    public boolean isExpired() {
        return expireAt > 0 && SystemClock.elapsedRealtime() > expireAt;
    }

    public boolean isValidActivity(String className) {
        return activityName == null || activityName.equals(className);
    }

    public boolean isMultipleInstancesAllowed() {
        return multipleInstancesAllowed;
    }

    /** Whether the task may run while another process is in front; none here does. */
    public boolean isOtherProcessSupported() {
        return false;
    }

    public boolean hasAnotherProcessAtFront() {
        return false;
    }

    public abstract void run(ZMActivity activity);
}
