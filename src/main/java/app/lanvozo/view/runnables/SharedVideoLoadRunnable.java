package app.lanvozo.view.runnables;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.lanvozo.view.SharedVideoManager;

/**
 * Refreshes the shared video for the userId fixed when the runnable was created.
 */
public final class SharedVideoLoadRunnable implements Runnable {

    public final SharedVideoManager manager;
    public final String userId;

    @Override
    public final void run() {
        final SharedVideoManager this$0 = manager;
        final String userId = this.userId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.refreshVideo(userId);
    }

    public SharedVideoLoadRunnable(SharedVideoManager manager, String userId) {
        this.manager = manager;
        this.userId = userId;
    }
}
