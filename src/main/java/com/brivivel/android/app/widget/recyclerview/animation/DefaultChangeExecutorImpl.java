/*
 * Cross-fades a changed item between its old and new holder. The constructor records the old
 * view's current translation and alpha. onPrepareForAnimation puts the old view back at those
 * values and places the new view, transparent, where the old view is shown. animate slides the old
 * view toward the new layout position while fading it out, and slides the new view to zero offset
 * while fading it in, each with its own listener reporting to the starting and finished consumers.
 * Any end or cancel resets the view to alpha 1 and zero translation.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Default change executor. Dispatches change on both holders.
 */
public class DefaultChangeExecutorImpl extends AbstractChangeExecutor {

    /**
     * Translations are truncated to int; with no old holder, all three fields keep their Java
     * default of 0.
     */
    private int prevTranslationX;
    private int prevTranslationY;
    private float prevAlpha;

    public DefaultChangeExecutorImpl(AbstractItemAnimationExecutorFactory.ChangeInfo changeInfo) {
        super(changeInfo);
        if (changeInfo.oldHolder() != null) {
            // save the current translations and alpha.
            View oldView = changeInfo.oldHolder().itemView;
            prevTranslationX = (int) oldView.getTranslationX();
            prevTranslationY = (int) oldView.getTranslationY();
            prevAlpha = oldView.getAlpha();
        }
    }

    private void onAnimationFinished(View oldView) {
        oldView.setAlpha(1.0f);
        oldView.setTranslationX(0);
        oldView.setTranslationY(0);
    }

    @Override
    public boolean onPrepareForAnimation() {

        // Example: fromX 0, toX 100 and an old translation of 20 give deltaX = 100 - 20 = 80, so
        // the new view, laid out at 100, is shifted by -80 and appears at 20, where the old view
        // is visible.
        int deltaX = (changeInfo().toX() - changeInfo().fromX()) - prevTranslationX;
        int deltaY = (changeInfo().toY() - changeInfo().fromY()) - prevTranslationY;

        if (changeInfo().oldHolder() != null) {
            View oldView = changeInfo().oldHolder().itemView;
            oldView.setTranslationX(prevTranslationX);
            oldView.setTranslationY(prevTranslationY);
            oldView.setAlpha(prevAlpha);
        }

        if (changeInfo().newHolder() != null) {
            View newView = changeInfo().newHolder().itemView;
            newView.setTranslationX(-deltaX);
            newView.setTranslationY(-deltaY);
            newView.setAlpha(0);
        }
        return true;
    }


    @Override
    public void animate(long ad,
                        Consumer<RecyclerView.ViewHolder> starting,
                        Consumer<RecyclerView.ViewHolder> finished) {
        // Both views share the duration ad and the same consumers, so starting and finished fire
        // once per holder that is present.
        animateOld(ad, starting, finished);
        animateNew(ad, starting, finished);
    }

    private void animateNew(long ad,
                            Consumer<RecyclerView.ViewHolder> starting,
                            Consumer<RecyclerView.ViewHolder> finished) {
        RecyclerView.ViewHolder holder = changeInfo().newHolder();
        // A missing new holder skips its animation, leaving only the old view's.
        View itemView = holder == null ? null : holder.itemView;
        if (itemView != null) {
            itemView
                    .animate()
                    .translationX(0)
                    .translationY(0)
                    .alpha(1.0f)
                    .setDuration(ad)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            starting.accept(holder);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            onAnimationFinished(itemView);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Clears the listener so later animations on this reused view animator
                            // do not call these callbacks.
                            itemView.animate().setListener(null);
                            onAnimationFinished(itemView);
                            finished.accept(holder);
                        }
                    }).start();
        }
    }

    private void animateOld(long ad,
                            Consumer<RecyclerView.ViewHolder> starting,
                            Consumer<RecyclerView.ViewHolder> finished) {
        RecyclerView.ViewHolder holder = changeInfo().oldHolder();
        View itemView = holder == null ? null : holder.itemView;
        if (itemView != null) {
            // The old view ends at translation toX - fromX, which is the new item's layout
            // position; with fromX 0 and toX 100 it finishes offset by 100.
            itemView.animate().translationX(changeInfo().toX() - changeInfo().fromX())
                    .translationY(changeInfo().toY() - changeInfo().fromY())
                    .alpha(0)
                    .setDuration(ad)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            starting.accept(holder);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            onAnimationFinished(itemView);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Same cleanup as the new view: the listener is cleared before the
                            // view is reset and finished is reported.
                            itemView.animate().setListener(null);
                            onAnimationFinished(itemView);
                            finished.accept(holder);
                        }
                    }).start();
        }
    }

    @Override
    public void onNewHolderAnimationCanceled(RecyclerView.ViewHolder holder) {
        onAnimationFinished(holder.itemView);
    }

    @Override
    public void onOldHolderAnimationCanceled(RecyclerView.ViewHolder holder) {
        onAnimationFinished(holder.itemView);
    }
}
