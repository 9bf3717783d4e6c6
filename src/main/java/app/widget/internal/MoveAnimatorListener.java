/*
 * Follows one move animation of a RecyclerView item for the item animator. Start and end are
 * reported to the animator. On end, the listener detaches from the view animator, the holder
 * leaves the move set, and the animator checks whether all animations have finished.
 */
package app.widget.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.widget.DefaultItemAnimator;

public class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final DefaultItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final ViewPropertyAnimator viewAnimator;

    public MoveAnimatorListener(DefaultItemAnimator animator,
                                RecyclerView.ViewHolder holder, int deltaX, View view,
                                int deltaY, ViewPropertyAnimator viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchMoveStarting(holder);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // On cancel, only the axes that actually moved are reset to zero translation; for example,
        // a purely vertical move with deltaX 0 leaves the X translation untouched.
        if (deltaX != 0) {
            view.setTranslationX(0);
        }
        if (deltaY != 0) {
            view.setTranslationY(0);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewAnimator.setListener(null);
        animator.dispatchMoveFinished(holder);
        animator.moveAnimations.remove(holder);
        animator.dispatchFinishedWhenDone();
    }
}
