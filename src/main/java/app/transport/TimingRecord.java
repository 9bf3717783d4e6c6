/*
 * Timestamped item holding a connection state, which starts at New, and four tick counters.
 */
package app.transport;

public class TimingRecord extends TimestampedItem {

    public ConnectionState2 state = ConnectionState2.New;

    public long createdTicks;

    public long updatedTicks;

    public long startTicks;

    public long endTicks;
}
