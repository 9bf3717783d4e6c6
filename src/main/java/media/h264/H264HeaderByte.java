/*
 * Holds a single header byte wrapped as a one-byte Frame.
 */
package media.h264;

import app.transport.Frame;

public class H264HeaderByte
{
    public Frame buffer;

    public H264HeaderByte(byte headerByte)
    {
        buffer = Frame.wrap(new byte[] { headerByte });
    }
}
