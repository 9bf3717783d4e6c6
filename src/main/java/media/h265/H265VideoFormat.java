/*
 * Names the H265 codec for the packetizer and depacketizer formats.
 */
package media.h265;

import fm.lanvozo.VideoFormat;

public class H265VideoFormat extends VideoFormat {

    public H265VideoFormat()
    {
        super("H265");
    }

}
