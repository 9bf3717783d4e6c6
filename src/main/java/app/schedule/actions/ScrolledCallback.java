/*
 * Deferred action, passed to a day fragment's scroll by ScrollAndOpenSessionRunnable, that reports
 * completion to the scrollable-sessions host with the flag captured at creation.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.ScrollableSessions;
import com.brivivel.android.app.utils.actions.Action0;

public final class ScrolledCallback implements Action0 {
    public final boolean scrollFlag;
    public final ScrollableSessions sessions;

    public ScrolledCallback(ScrollableSessions scrollableSessions, boolean scrollFlag) {
        this.sessions = scrollableSessions;
        this.scrollFlag = scrollFlag;
    }

    @Override
    public final void call() {
        // The flag is passed through unchanged.
        this.sessions.onScrolled(this.scrollFlag);
    }
}
