package app.lanvozo.view.runnables;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.lanvozo.view.SharedVideoManager;

/**
 * Refreshes the shared video in place of the previousVideoId fixed when the runnable was created.
 */
public final class SharedVideoLoadRunnable implements Runnable {

    public final SharedVideoManager manager;
    public final String previousVideoId;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        manager.refreshVideo(previousVideoId);
    }

    public SharedVideoLoadRunnable(SharedVideoManager manager, String previousVideoId) {
        this.manager = manager;
        this.previousVideoId = previousVideoId;
    }
}
