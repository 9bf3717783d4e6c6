/*
 * Follows the animation of the incoming view in a RecyclerView change for the item animator,
 * reporting start and end for the new holder with the old-item flag false. On end it detaches
 * itself, resets alpha and translation, removes the new holder from the change set, and asks the
 * animator to finish once nothing else runs.
 */
package app.widget.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.brivivel.android.app.widget.DefaultItemAnimator;

public class NewChangeAnimatorListener extends AnimatorListenerAdapter {
    public final DefaultItemAnimator animator;
    public final DefaultItemAnimator.ChangeInfo changeInfo;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;

    public NewChangeAnimatorListener(DefaultItemAnimator animator, DefaultItemAnimator.ChangeInfo changeInfo,
                          ViewPropertyAnimator newViewAnimation, View newView) {
        this.animator = animator;
        this.changeInfo = changeInfo;
        this.viewAnimator = newViewAnimation;
        this.view = newView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchChangeStarting(changeInfo.newHolder, false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewAnimator.setListener(null);
        // The reset sits in the end callback, which Animator also calls after a cancel, so a
        // cancelled change still leaves the view fully opaque and unshifted.
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        animator.dispatchChangeFinished(changeInfo.newHolder, false);
        animator.changeAnimations.remove(changeInfo.newHolder);
        animator.dispatchFinishedWhenDone();
    }
}
