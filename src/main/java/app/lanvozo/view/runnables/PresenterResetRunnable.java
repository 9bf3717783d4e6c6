/*
 * Runnable that calls swapVideo with null as the previous video id, where PresenterLoadRunnable
 * passes an id captured at construction.
 */
package app.lanvozo.view.runnables;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.lanvozo.view.PresenterVideoManager;

public final class PresenterResetRunnable implements Runnable {

    public final PresenterVideoManager manager;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        manager.swapVideo(null);
    }

    public PresenterResetRunnable(PresenterVideoManager manager) {
        this.manager = manager;
    }
}
