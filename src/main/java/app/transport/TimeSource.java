package app.transport;

/**
 * The clock a receiver's packet buffer and packet queue run on.
 */
public class TimeSource extends ElapsedTimer {
}
