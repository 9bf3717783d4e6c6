package app.lanvozo.view.runnables;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.lanvozo.view.PresenterVideoManager;

/**
 * Swaps the presenter video in place of the previousVideoId captured at construction.
 */
public final class PresenterLoadRunnable implements Runnable {

    public final PresenterVideoManager manager;
    public final String previousVideoId;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // A later change of presenter does not alter this run's previousVideoId.
        manager.swapVideo(previousVideoId);
    }

    public PresenterLoadRunnable(PresenterVideoManager manager, String previousVideoId) {
        this.manager = manager;
        this.previousVideoId = previousVideoId;
    }
}
