/*
 * Holds the settings and timing state of one tracked item: the values passed to the constructor, a
 * per-key timestamp map, and suspend, resume and deadline markers. Apart from priority, only the
 * active flag has a setter, and it notifies listener when the flag changes.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.util.HashMap;

public class TrackedEvent {

    public String uuid;
    public HashMap<Integer, Long> timestamps;
    public float scale;
    public int window;
    public boolean closed;
    public boolean active;
    public int limit;
    public int priority;
    public IAction1<TrackedEvent> callback;
    public long startTime;
    public long sequence;
    public int count;
    /**
     * Null at construction, so the constructor's setActive call notifies nobody.
     */
    public IAction1<TrackedEvent> listener;
    public IAction1<TrackedEvent> onClose;
    public long suspendedAt;
    public long deadline;
    public long resumedAt;
    public long elapsed;
    public int depth;
    public Object tag;

    /**
     * Starts inactive with suspendedAt, deadline and resumedAt at -1 and startTime at -1, and gets a
     * fresh generated uuid.
     */
    public TrackedEvent(IAction1<TrackedEvent> callback, int priority, int limit, int window, int depth) {
        this.timestamps = new HashMap<Integer, Long>();
        this.startTime = -1;
        this.uuid = IdGenerator2.generateId();
        this.closed = false;

        this.callback = callback;
        this.limit = limit;
        this.priority = priority;
        this.window = window;
        this.depth = depth;

        this.count = 0;
        this.scale = 1.0F;

        this.deadline = -1;
        setActive(false);
        this.suspendedAt = -1;
        this.resumedAt = -1;
        this.elapsed = 0l;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Returns early when Booleans.areEqual reports no change. Otherwise it stores the flag before
     * calling listener, so the listener reads the new value.
     */
    public void setActive(boolean active) {
        if (Booleans.areEqual(this.active, active)) {
            return;
        }
        this.active = active;
        if (this.listener != null) {
            this.listener.invoke(this);
        }
    }
}
