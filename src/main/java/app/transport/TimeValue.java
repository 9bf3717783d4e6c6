package app.transport;

/**
 * Holds one mutable long time value set at construction.
 */
public class TimeValue {
    
    public long time;

    public TimeValue(long seconds, long time) {
        this.time = time;
    }

}
