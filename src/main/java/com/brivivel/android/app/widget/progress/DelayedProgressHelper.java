/*
 * Manages the visibility of a MaterialProgressView so short operations do not flash it. show posts
 * a task that makes the view visible after minDelay ms. hide either hides the view at once or
 * waits until it has been visible for minShowTime ms. Both paths share the posted flags, the
 * pending runnables and mStartTime. Pending tasks are removed through whichever view is passed in,
 * so every call must receive the same view.
 */
package com.brivivel.android.app.widget.progress;

import android.view.View;

/**
 * To avoid appearance and disappearance of {@link MaterialProgressView} during short operations, helper introduces some delays and logic.
 */
public class DelayedProgressHelper {
    private final int minDelay;
    private final int minShowTime;

    private Runnable mDelayedHide;
    private Runnable mDelayedShow;

    private boolean mPostedHide = false;
    private boolean mPostedShow = false;

    private boolean mDismissed = false;

    /**
     * -1 means the view has not been made visible since the last show.
     */
    private long mStartTime = -1;

    public DelayedProgressHelper() {
        this(500, 500);
    }

    public DelayedProgressHelper(int minDelay, int minShowTime) {
        this.minDelay = minDelay;
        this.minShowTime = minShowTime;
    }

    public final void hide(MaterialProgressView view) {
        mDismissed = true;
        long diff = System.currentTimeMillis() - mStartTime;
        removeShowCallback(view);
        // Hides at once if the view was never made visible or has been visible long enough;
        // otherwise it waits out the rest. Example: shown 200 ms ago with minShowTime 500, the
        // view hides after 300 ms. Removing the show task first keeps a pending show from bringing
        // the view back.
        if (diff >= minShowTime || mStartTime == -1) {
            view.setVisibility(View.GONE);
        } else {
            if (!mPostedHide) {
                view.postDelayed(mDelayedHide = createHideTask(view), minShowTime - diff);
                mPostedHide = true;
            }
        }
    }

    private Runnable createHideTask(MaterialProgressView view) {
        return () -> {
            mPostedHide = false;
            mStartTime = -1;
            view.setVisibility(View.GONE);
        };
    }

    private Runnable createShowTask(MaterialProgressView view) {
        return () -> {
            mPostedShow = false;
            // A hide that arrived after this task was posted set mDismissed, so the view stays
            // hidden.
            if (!mDismissed) {
                mStartTime = System.currentTimeMillis();
                view.setVisibility(View.VISIBLE);
            }
        };
    }

    public void removeCallbacks(MaterialProgressView view) {
        removeHideCallback(view);
        removeShowCallback(view);
    }

    private void removeHideCallback(MaterialProgressView view) {
        view.removeCallbacks(mDelayedHide);
        mPostedHide = false;
        mDelayedHide = null;
    }

    private void removeShowCallback(MaterialProgressView view) {
        view.removeCallbacks(mDelayedShow);
        mPostedShow = false;
        mDelayedShow = null;
    }

    public final void show(MaterialProgressView view) {
        // Cancelling a pending hide keeps an already visible view up, and the posted flag keeps at
        // most one show task pending.
        mStartTime = -1;
        mDismissed = false;
        removeHideCallback(view);
        if (!mPostedShow) {
            view.postDelayed(mDelayedShow = createShowTask(view), minDelay);
            mPostedShow = true;
        }
    }
}
