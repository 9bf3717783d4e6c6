/*
 * Forwards one control frame to every handler in the owning sender's list.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.MediaControlFrame;

import java.util.ArrayList;

public class ControlFrameDispatcher implements IAction1 {
    public final RtpSender owner;

    public ControlFrameDispatcher(RtpSender rtpSender) {
        this.owner = rtpSender;
    }

    @Override
    public void invoke(Object obj) {
        MediaControlFrame mediaControlFrame = (MediaControlFrame) obj;

        // Iterates a copy so a handler may unregister itself mid-dispatch without a
        // ConcurrentModificationException.
        for (IAction1 delegate : new ArrayList<>(owner.controlFrameHandlers)) {
            delegate.invoke(mediaControlFrame);
        }
    }
}
