/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.EventTaskManager (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

import android.os.Handler;
import android.os.Looper;

/** Runs event actions against the screen that owns this manager, on the main thread. */
public class EventTaskManager {
    private final IUIElement owner;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EventTaskManager(IUIElement owner) {
        this.owner = owner;
    }

    /** Queues the action; the name and the persistence flag of the SDK's queue are not needed here. */
    public void d(String name, final EventAction action, boolean persistent) {
        if (action != null) {
            mainHandler.post(() -> action.run(owner));
        }
    }

}
