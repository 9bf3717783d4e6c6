/*
 * Fades a new message item in while it slides up into place. onPrepareForAnimation hides the item
 * and pushes it down, and animate returns alpha and translation to their final values, reporting
 * start and end to the caller.
 */
package com.brivivel.android.app.adapters.chat.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.widget.recyclerview.animation.DefaultAddExecutorImpl;

public class NewMessageAddExecutorImpl extends DefaultAddExecutorImpl {

    private final RecyclerView.ViewHolder holder;

    public NewMessageAddExecutorImpl(RecyclerView.ViewHolder holder) {
        super(holder);
        this.holder = holder;
    }

    private void onAnimationFinished(View itemView) {
        itemView.setAlpha(1);
        itemView.setTranslationY(0);
    }

    @Override public void animate(long duration, Consumer<RecyclerView.ViewHolder> onBegin, Consumer<RecyclerView.ViewHolder> onEnd) {
        final View itemView = holder.itemView;
        itemView.animate()
                .alpha(1)
                .translationY(0)
                .setDuration(duration)
                .setInterpolator(AnimationUtils.EASE_IN_OUT_CUBIC_INTERPOLATOR)
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        onBegin.accept(holder);
                    }

                    @Override public void onAnimationCancel(Animator animation) {
                        // Restores the final look but does not report onEnd.
                        onAnimationFinished(itemView);
                    }

                    @Override public void onAnimationEnd(Animator animation) {
                        // The listener stays attached to the view's ViewPropertyAnimator, so it is
                        // removed here to stop later animations on the same view from calling it.
                        itemView.animate().setListener(null);

                        onAnimationFinished(itemView);
                        onEnd.accept(holder);
                    }
                })
                .start();
    }

    @Override public boolean onAnimationCanceled(RecyclerView.ViewHolder holder) {
        onAnimationFinished(holder.itemView);
        return true;
    }

    @Override public boolean onPrepareForAnimation() {
        holder.itemView.setAlpha(0);
        // Starts 1.25 item heights below its place: an 80 px item begins 100 px lower; with a
        // measured height of 0 it only fades.
        holder.itemView.setTranslationY(holder.itemView.getMeasuredHeight() * 1.25f);
        return true;
    }
}
