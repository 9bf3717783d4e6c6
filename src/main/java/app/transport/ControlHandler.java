package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * A media transport's control frame dispatcher: hands the control frames it receives to the
 * transport's control frame handlers, on a copy so a handler may unregister itself while being
 * notified.
 */
public class ControlHandler implements IAction1 {
    public final MediaTransport transport;

    public ControlHandler(MediaTransport transport) {
        this.transport = transport;
    }

    @Override
    public void invoke(Object frames) {
        for (Object handler : new ArrayList<Object>(transport.controlFrameHandlers)) {
            ((IAction1) handler).invoke(frames);
        }
    }
}
