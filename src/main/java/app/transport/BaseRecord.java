/*
 * Holds the public timestamp, priority, enabled flag and label shared by subclasses. The
 * constructor sets them to -1, -1, false and null, and they keep those values until a setter or a
 * direct write changes them.
 */
package app.transport;

public abstract class BaseRecord {

    public long timestamp;
    public int priority;
    public boolean enabled;
    public String label;

    public BaseRecord() {
        this.label = null;
        this.timestamp = -1;
        this.enabled = false;
        this.priority = -1;
    }

    public int getPriority(){
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTimestamp(long timestamp){
        this.timestamp = timestamp;
    }
}
