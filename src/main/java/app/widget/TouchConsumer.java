/*
 * Touch listener that consumes every event it gets, so the view's own touch handling never runs.
 */
package app.widget;

import android.view.MotionEvent;
import android.view.View;

// eat touch event and prevent propagation
public class TouchConsumer implements View.OnTouchListener {

    public TouchConsumer(TouchConsumerHost dialog) {
    }

    /**
     * Returning true for every action, including ACTION_DOWN, makes this view claim the whole
     * gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
