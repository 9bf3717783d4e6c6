package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * A media transport's frame dispatcher: hands each received frame to the transport's frame
 * handlers, on a copy so a handler may unregister itself while being notified.
 */
public class FrameHandler2 implements IAction1 {
    public final MediaTransport transport;

    public FrameHandler2(MediaTransport transport) {
        this.transport = transport;
    }

    @Override
    public void invoke(Object frame) {
        for (Object handler : new ArrayList<Object>(transport.frameHandlers)) {
            ((IAction1) handler).invoke(frame);
        }
    }
}
