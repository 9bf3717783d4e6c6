package app.sip.ui;

import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.ListenerList;

/** The listeners that hear about the phone service: stream conflicts, reconnection, service stop and start. */
public class SipEventHub {
    private static SipEventHub instance;

    public final ListenerList listenerList = new ListenerList();

    public static synchronized SipEventHub getInstance() {
        if (instance == null) {
            instance = new SipEventHub();
        }
        return instance;
    }

    public interface SipEventListener extends IListener {
        default void onStreamConflict() {
        }

        default void onConnectionRestored() {
        }

        default void onServiceStopped() {
        }

        default void onServiceStarted() {
        }
    }
}
