/*
 * Watches touches on a RecyclerView before its rows get them. A down on a row whose holder is a
 * PressableRow marks that row pressed at the touch x until the finger lifts or the gesture is
 * cancelled. A single tap on any row is reported to the listener with the row's adapter position.
 */
package lib.android.ui.widget.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps on a RecyclerView's rows into item clicks, and shows rows that are PressableRow as
 * pressed while they are touched.
 */
public class ItemTouchListener implements RecyclerView.OnItemTouchListener {
    /** Hears a tap on a row. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;
    private PressableRow pressedRow;

    public ItemTouchListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        // The detector's onTouchEvent returns true only for the event that ends a single tap,
        // which is how clicks are picked out below.
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
        if (e.getAction() == MotionEvent.ACTION_DOWN && holder instanceof PressableRow) {
            pressedRow = (PressableRow) holder;
            pressedRow.setPressedAt((int) e.getX());
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            if (pressedRow != null) {
                pressedRow.clearPressed();
                pressedRow = null;
            }
        }
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
            return true;
        }
        // Returning false leaves every other event, such as a scroll, to the RecyclerView.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
