/*
 * Provides one lazily created Handler bound to the main looper, so messages posted through
 * getInstance run on the main thread.
 */
package app.video.unit;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    public static volatile MainThreadHandler instance;

    public MainThreadHandler() {
        // Main looper binding lets construction happen on any thread.
        super(Looper.getMainLooper());
    }

    public static MainThreadHandler getInstance() {
        if (instance == null) {
            synchronized (MainThreadHandler.class) {
                if (instance == null) {
                    instance = new MainThreadHandler();
                }
            }
        }
        return instance;
    }
}
