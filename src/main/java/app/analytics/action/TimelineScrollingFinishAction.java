/*
 * Keeps a reference to the BaseAppActivity in which timeline scrolling finished and passes that
 * activity to the supplied Logbook.Book whenever apply is called.
 */
package app.analytics.action;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.analytics.Logbook;

public final class TimelineScrollingFinishAction implements Logbook.Action {

    public final BaseAppActivity activity;

    public TimelineScrollingFinishAction(BaseAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logTimelineScrollingFinish(activity);
    }
}
