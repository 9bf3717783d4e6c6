/*
 * Deferred scroll that, when run, scrolls the RecyclerView to the stored position through
 * DrawableTints.scrollToPosition, but only if enabled was true at construction. Every field is
 * final, so whether it scrolls is fixed when the runnable is created, not when it is posted or
 * run.
 */
package app.schedule.actions;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.DrawableTints;

public final class ScrollToPositionRunnable implements Runnable {
    public final boolean enabled;
    public final RecyclerView recyclerView;
    public final int position;

    @Override
    public final void run() {
        boolean enabledClone = ScrollToPositionRunnable.this.enabled;
        RecyclerView recyclerViewClone = ScrollToPositionRunnable.this.recyclerView;
        int positionClone = ScrollToPositionRunnable.this.position;

        // When disabled, running the runnable does nothing at all.
        if (enabledClone)
            DrawableTints.scrollToPosition(recyclerViewClone, positionClone);
    }

    public ScrollToPositionRunnable(boolean enabled, RecyclerView recyclerView, int position) {
        this.enabled = enabled;
        this.recyclerView = recyclerView;
        this.position = position;
    }
}
