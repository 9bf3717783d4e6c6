/*
 * Carries the parsed form of one H.264 RTP payload: its packet type, fragment start and end flags,
 * and its NAL units. fromNalus builds a single-NAL info typed by its only unit, or a STAP-A (24)
 * info for any other count, including zero.
 */
package media.h264;

import app.transport.Frame;

public class H264PacketInfo
{
    public Frame frame;
    public boolean end = false;
    public boolean start = false;
    public NalUnit[] nalus;
    public int type;

    public static H264PacketInfo fromNalus(NalUnit[] nalus)
    {
        if (nalus.length == 1)
        {
            return new H264PacketInfo(nalus[0]);
        }
        else
        {
            H264PacketInfo info = new H264PacketInfo();
            info.type = 24; // STAP-A
            info.nalus = nalus;
            return info;
        }
    }

    public H264PacketInfo(NalUnit nalu)
    {
        nalus = new NalUnit[] { nalu };
        type = nalu.getType();
    }

    public H264PacketInfo()
    {
    }
}
