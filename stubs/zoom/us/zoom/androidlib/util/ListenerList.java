/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.ListenerList (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

import java.util.ArrayList;
import java.util.List;

public class ListenerList {
    private final List<IListener> listeners = new ArrayList<>();

    /** Adds a listener once. */
    public synchronized void a(IListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** A snapshot of the listeners, safe to iterate while they change the list. */
    public synchronized IListener[] b() {
        return listeners.toArray(new IListener[0]);
    }

    /** Removes a listener. */
    public synchronized void c(IListener listener) {
        listeners.remove(listener);
    }
}
