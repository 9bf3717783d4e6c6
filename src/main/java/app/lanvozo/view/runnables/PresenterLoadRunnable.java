package app.lanvozo.view.runnables;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.lanvozo.view.PresenterVideoManager;

/**
 * Swaps the presenter video to the userId captured at construction.
 */
public final class PresenterLoadRunnable implements Runnable {

    public final PresenterVideoManager manager;
    public final String userId;

    @Override
    public final void run() {
        final PresenterVideoManager this$0 = manager;
        final String userId = this.userId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A later change of presenter does not alter this run's userId.
        this$0.swapVideo(userId);
    }

    public PresenterLoadRunnable(PresenterVideoManager manager, String userId) {
        this.manager = manager;
        this.userId = userId;
    }
}
