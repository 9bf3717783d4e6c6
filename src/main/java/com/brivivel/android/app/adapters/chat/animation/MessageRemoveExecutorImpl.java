/*
 * Removal animation for a single holder. It fades the item view to transparent while sliding it
 * right by a quarter of its width, using the view's ViewPropertyAnimator, and reports start and
 * end through the given callbacks. Both finishing and cancelling restore alpha 1 and translation 0
 * so the view can be recycled.
 */
package com.brivivel.android.app.adapters.chat.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.widget.recyclerview.animation.ItemAnimationExecutor;

import java.util.Collections;
import java.util.List;

public class MessageRemoveExecutorImpl implements ItemAnimationExecutor {
    private final RecyclerView.ViewHolder holder;

    public MessageRemoveExecutorImpl(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public List<RecyclerView.ViewHolder> animatedHolders() {
        return Collections.singletonList(holder);
    }

    @Override
    public boolean isForHolder(RecyclerView.ViewHolder holder) {
        return this.holder == holder;
    }

    @Override
    public boolean isOldHolder(RecyclerView.ViewHolder holder) {
        // Defers to the interface's default answer.
        return ItemAnimationExecutor.super.isOldHolder(holder);
    }

    @Override
    public boolean onPrepareForAnimation() {
        // Needs no setup, so it always reports itself ready.
        return true;
    }

    @Override
    public void animate(long duration,
                        Consumer<RecyclerView.ViewHolder> onStart,
                        Consumer<RecyclerView.ViewHolder> onEnd) {
        View view = holder.itemView;
        // Example: a 400-pixel-wide view slides 100 pixels while fading out over the given
        // duration.
        view.animate()
                .alpha(0)
                .translationX(view.getWidth() * 0.25f)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        onStart.accept(holder);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // ViewPropertyAnimator keeps its listener for later animations on the same
                        // view, so it is cleared before a recycled view could fire these callbacks
                        // again.
                        view.animate().setListener(null);
                        onAnimationFinished(view);
                        onEnd.accept(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancel only resets the view; onEnd is not reported.
                        onAnimationFinished(view);
                    }
                })
                .start();
    }

    private void onAnimationFinished(View view) {
        view.setTranslationX(0);
        view.setAlpha(1);
    }

    @Override
    public boolean onAnimationCanceled(RecyclerView.ViewHolder viewHolder) {
        // Resets the view whether or not the animation had started, and always reports the cancel
        // as handled.
        onAnimationFinished(viewHolder.itemView);
        return true;
    }
}
