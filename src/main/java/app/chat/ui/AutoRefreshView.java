package app.chat.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** A view that refreshes itself a moment after a change is reported (ScheduleRefreshTask), once for a burst of changes. */
public abstract class AutoRefreshView extends FrameLayout {
    public final Runnable refreshRunnable = this::refresh;

    public AutoRefreshView(Context context) {
        super(context);
    }

    public abstract void refresh();
}
