/*
 * Runnable that scrolls the currently shown day page to a session's header and, once scrolled,
 * reports back through a ScrolledCallback carrying the same flag.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.DayFragment;
import com.brivivel.android.app.fragments.schedule.ScrollableSessions;
import com.brivivel.android.app.model.features.items.Session;

public final class ScrollAndOpenSessionRunnable implements Runnable {
    public final boolean scrollFlag;
    public final Session session;
    public final ScrollableSessions sessions;

    public ScrollAndOpenSessionRunnable(ScrollableSessions scrollableSessions, Session session, boolean scrollFlag) {
        this.sessions = scrollableSessions;
        this.session = session;
        this.scrollFlag = scrollFlag;
    }

    @Override
    public final void run() {
        // The page fragment is looked up at run time from the pager's current index, so posting
        // this later targets whichever day is showing then.
        DayFragment fragment = this.sessions.getAdapter().getFragment(this.sessions.getViewPager().getCurrentItem());
        // With no fragment for that page nothing happens, and the ScrolledCallback is never
        // invoked.
        if (fragment != null) {
            fragment.scrollToSessionHeader(this.session, new ScrolledCallback(this.sessions, this.scrollFlag), this.scrollFlag);
        }
    }
}
