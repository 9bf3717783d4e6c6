package app.lanvozo.view.runnables;

import kotlin.jvm.internal.Intrinsics;

import com.brivivel.lanvozo.conference.ConferenceUser;
import com.brivivel.lanvozo.view.PresenterVideoManager;

/**
 * Redraws the presenter overlays when the runnable runs.
 */
public final class PresenterRefreshRunnable implements Runnable {

    public final PresenterVideoManager manager;

    @Override
    public final void run() {
        final PresenterVideoManager this$0 = manager;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The presenter is read at run time. If it is null, this run does nothing.
        final ConferenceUser.ConferencePresenter presenter = this$0.getCurrentPresenter();
        if (presenter != null)
            this$0.updateOverlays(presenter);
    }

    public PresenterRefreshRunnable(PresenterVideoManager manager) {
        this.manager = manager;
    }
}
