/*
 * Runnable that re-applies overlays for whichever presenter the manager holds when it runs, not
 * when it was posted.
 */
package app.lanvozo.view.runnables;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.lanvozo.conference.ConferenceUser;
import com.brivivel.lanvozo.view.PresenterVideoManager;

public final class PresenterRefreshRunnable implements Runnable {

    public final PresenterVideoManager manager;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        final ConferenceUser.ConferencePresenter presenter = manager.getCurrentPresenter();
        // With no current presenter the run does nothing, so posting it early or late is harmless.
        if (presenter != null)
            manager.updateOverlays(presenter);
    }

    public PresenterRefreshRunnable(PresenterVideoManager manager) {
        this.manager = manager;
    }
}
