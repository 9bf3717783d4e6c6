/*
 * Mutable record that groups a frame buffer and an offset with a start time, an end time and an
 * RtpPacket.
 */
package app.transport;

public class TrackState
{
  public Frame buffer;
  public long endTime;
  public int offset;
  public long startTime;
  public RtpPacket state;
}
