/*
 * Fades out a removed RecyclerView item by animating its alpha to zero, and reports start and end
 * through the given callbacks. Alpha is set back to one on end and on cancel, so the item view is
 * opaque again if its holder is shown later. The executor covers exactly one holder and matches it
 * by identity.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;


import java.util.Collections;
import java.util.List;

public class DefaultRemoveExecutorImpl implements ItemAnimationExecutor {

    private final RecyclerView.ViewHolder holder;

    public DefaultRemoveExecutorImpl(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Restores full opacity. Both the end path and the cancel path call this.
     */
    private void onAnimationFinished(View view) {
        view.setAlpha(1);
    }

    @Override
    public void animate(long animationDuration, Consumer<RecyclerView.ViewHolder> onAnimationStart, Consumer<RecyclerView.ViewHolder> onAnimationEnd) {
        final View view = holder.itemView;

        view.animate()
                .alpha(0)
                .setDuration(animationDuration)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        onAnimationStart.accept(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        onAnimationFinished(view);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Clears the listener on the view's shared ViewPropertyAnimator, so a
                        // later animation of the same view does not fire these callbacks again.
                        view.animate().setListener(null);
                        onAnimationFinished(view);
                        onAnimationEnd.accept(holder);
                    }
                }).start();
    }

    @Override
    public List<RecyclerView.ViewHolder> animatedHolders() {
        // A removal involves only the holder passed to the constructor.
        return Collections.singletonList(holder);
    }

    @Override
    public boolean isForHolder(RecyclerView.ViewHolder holder) {
        // Reference comparison, so an equal but different holder object does not match.
        return this.holder == holder;
    }

    @Override
    public boolean onAnimationCanceled(RecyclerView.ViewHolder holder) {
        onAnimationFinished(holder.itemView);
        return true;
    }

    @Override
    public boolean isOldHolder(RecyclerView.ViewHolder holder) {
        // Returns the interface default, false, because a removal has no old holder of a change.
        return ItemAnimationExecutor.super.isOldHolder(holder);
    }

    @Override
    public boolean onPrepareForAnimation() {
        // A fade-out needs no setup, so this always reports that there is something to animate.
        return true;
    }
}
