/*
 * Channel data extended with start, end, first-seen and last-seen times plus an array of
 * encodings.
 */
package app.transport;

public class TrackDetails extends BaseChannel
{
    public long startTime;
    public long endTime;
    public long firstSeen;
    public long lastSeen;
    public TimingRecord[] encodings;
}
