/*
 * Media control frame preset to packet type 204; the empty constructor also allocates a 12-byte
 * frame and writes a length of 8.
 */
package app.transport;

import fm.lanvozo.MediaControlFrame;

public class AppControlFrame extends MediaControlFrame
{
    public AppControlFrame()
    {
        super(Frame.allocate(12));
        this.setPacketType(204);
        this.writeLength(8);
    }

    public AppControlFrame(Frame data)
    {
        super(data);
        this.setPacketType(204);
    }
}
