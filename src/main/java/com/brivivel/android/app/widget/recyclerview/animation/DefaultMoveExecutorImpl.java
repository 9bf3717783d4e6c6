/*
 * Runs a RecyclerView item move as a translation animation. The constructor records the item
 * view's current translation. onPrepareForAnimation then offsets the view by the move distance
 * less that recorded amount, so the view still appears where it was. animate slides each moved
 * axis back to translation zero. End and cancel both reset the translation, so the view finishes
 * at its laid-out position.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultMoveExecutorImpl extends AbstractMoveExecutor {

    /**
     * Translation found on the item view when the executor was built, truncated to whole pixels.
     * It is subtracted from each move delta, so an offset already on the view is taken into
     * account.
     */
    private int prevTranslationX;
    private int prevTranslationY;

    public DefaultMoveExecutorImpl(AbstractItemAnimationExecutorFactory.MoveInfo moveInfo) {
        super(moveInfo);
        final View view = moveInfo().holder().itemView;
        prevTranslationX = (int) view.getTranslationX();
        prevTranslationY = (int) view.getTranslationY();
    }

    private void onAnimationFinished(View view) {
        view.setTranslationX(0);
        view.setTranslationY(0);
    }

    @Override
    public void animate(long animationDuration, Consumer<RecyclerView.ViewHolder> onAnimationStart, Consumer<RecyclerView.ViewHolder> onAnimationEnd) {
        final View view = moveInfo().holder().itemView;
        // Same delta as in onPrepareForAnimation. An axis with zero delta is not animated.
        final int deltaX = moveInfo().toX() - moveInfo().fromX() - prevTranslationX;
        final int deltaY = moveInfo().toY() - moveInfo().fromY() - prevTranslationY;

        if (deltaX != 0) {
            // onPrepareForAnimation has already set the negative offset, so animating to zero
            // carries the view to its new place.
            view.animate().translationX(0);
        }

        if (deltaY != 0) {
            view.animate().translationY(0);
        }

        view.animate()
                .setDuration(animationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        onAnimationStart.accept(moveInfo().holder());
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        onAnimationFinished(view);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // view.animate() returns the same animator for the view each time.
                        // Clearing the listener stops later animations on this view from running
                        // these callbacks.
                        view.animate().setListener(null);
                        onAnimationFinished(view);
                        onAnimationEnd.accept(moveInfo().holder());
                    }
                }).start();
    }

    @Override
    public boolean onAnimationCanceled(RecyclerView.ViewHolder holder) {
        onAnimationFinished(holder.itemView);
        return true;
    }

    @Override
    public boolean onPrepareForAnimation() {
        final View view = moveInfo().holder().itemView;
        final int deltaX = moveInfo().toX() - moveInfo().fromX() - prevTranslationX;
        final int deltaY = moveInfo().toY() - moveInfo().fromY() - prevTranslationY;

        // Example: fromX 100, toX 300 and a recorded translation of 0 give deltaX 200.
        // translationX becomes -200, so the view still shows at 100 after layout puts it at 300. A
        // true result means there is motion to animate.
        if (deltaX != 0 || deltaY != 0) {
            if (deltaX != 0) {
                view.setTranslationX(-deltaX);
            }

            if (deltaY != 0) {
                view.setTranslationY(-deltaY);
            }
            return true;
        }

        return false;
    }
}
