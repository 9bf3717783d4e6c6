/*
 * Describes the H.264 video format with a 90000 clock rate, optional width and height taken from
 * H264Params, and an optional packetization mode passed as a string; the bitrate bounds are fixed.
 */
package media.h264;

import fm.lanvozo.VideoFormat;

public class H264Format extends VideoFormat
{
    public H264Format()
    {
        super("H264");
    }

    @Override
    public VideoFormat createInstance()
    {
        return new H264Format();
    }

    public H264Format(H264Params params)
    {
        super("H264", 90000, params.getWidth(), params.getHeight());
    }

    public H264Format(H264Params params, int packetizationMode)
    {
        super("H264", 90000, params.getWidth(), params.getHeight(), Integer.valueOf(packetizationMode).toString());
    }

    @Override
    public int getMaxBitrate()
    {
        return 100000;
    }

    @Override
    public int getMinBitrate()
    {
        return 100;
    }
}
