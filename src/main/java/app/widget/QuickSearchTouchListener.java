package app.widget;

import android.view.MotionEvent;
import android.view.View;

import us.zoom.androidlib.widget.QuickSearchListView;

/**
 * Forwards touch events to the list's optional touch listener, then to the
 * list's own touch handler
 */
public class QuickSearchTouchListener implements View.OnTouchListener {
    public final QuickSearchListView listView;

    public QuickSearchTouchListener(QuickSearchListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The optional listener's return value is ignored, so only the list's own handler decides
        // whether the event is consumed.
        View.OnTouchListener touchListener = listView.e0;
        if (touchListener != null) {
            touchListener.onTouch(view, event);
        }

        return listView.f.onTouch(view, event);
    }
}
