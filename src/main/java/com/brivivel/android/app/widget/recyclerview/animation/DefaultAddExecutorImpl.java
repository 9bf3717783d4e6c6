/*
 * Fades one added holder's view in. onPrepareForAnimation makes the view transparent, animate runs
 * its alpha to 1 over the given duration and reports start and finish to the caller's consumers,
 * and a cancel or end leaves the view fully opaque.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Default add animation.
 */
public class DefaultAddExecutorImpl implements ItemAnimationExecutor {

    private final RecyclerView.ViewHolder holder;

    public DefaultAddExecutorImpl(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Restores full opacity so a reused view never keeps the 0 alpha set during preparation.
     */
    private void onAnimationFinished(View itemView) {
        itemView.setAlpha(1.0f);
    }

    @NonNull
    @Override
    public List<RecyclerView.ViewHolder> animatedHolders() {
        return Collections.singletonList(holder);
    }

    @Override
    public boolean isForHolder(RecyclerView.ViewHolder holder) {
        return this.holder == holder;
    }

    @Override
    public boolean onPrepareForAnimation() {
        // Always returns true, so CustomItemAnimator always queues an add.
        holder.itemView.setAlpha(0.0f);
        return true;
    }


    @Override
    public void animate(long ad,
                        Consumer<RecyclerView.ViewHolder> starting,
                        Consumer<RecyclerView.ViewHolder> finished) {
        View view = holder.itemView;
        view.animate()
                .alpha(1.0f)
                .setDuration(ad)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        starting.accept(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancel only restores alpha; the finished consumer is called from
                        // onAnimationEnd.
                        onAnimationFinished(view);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clears the listener so later animations on this view's reused animator
                        // do not fire these callbacks.
                        view.animate().setListener(null);
                        onAnimationFinished(view);
                        finished.accept(holder);
                    }
                }).start();
    }

    @Override
    public boolean onAnimationCanceled(RecyclerView.ViewHolder holder) {
        // Returning true tells CustomItemAnimator to drop this executor from its list.
        onAnimationFinished(holder.itemView);
        return true;
    }
}
