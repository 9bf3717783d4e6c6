package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One pending item animation bound to its holders; onPrepareForAnimation runs before animate, and
 * false means nothing to animate.
 */
public interface ItemAnimationExecutor {

    void animate(long animationDuration,
                 Consumer<RecyclerView.ViewHolder> onAnimationStart,
                 Consumer<RecyclerView.ViewHolder> onAnimationEnd);

    List<RecyclerView.ViewHolder> animatedHolders();

    boolean isForHolder(RecyclerView.ViewHolder holder);

    /**
     * Returns whether the holder's view was reset to its resting state.
     */
    boolean onAnimationCanceled(RecyclerView.ViewHolder holder);

    /** Whether the holder is the old one of a change; only change animations have one. */
    default boolean isOldHolder(RecyclerView.ViewHolder holder) {
        return false;
    }

    boolean onPrepareForAnimation();

}
