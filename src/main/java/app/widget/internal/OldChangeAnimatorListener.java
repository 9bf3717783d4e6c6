/*
 * Follows the animation of the outgoing view in a RecyclerView change for the item animator,
 * reporting start and end for the old holder with the old-item flag true. On end it detaches
 * itself, restores the view, removes the old holder from the change set, and lets the animator
 * finish when idle.
 */
package app.widget.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.brivivel.android.app.widget.DefaultItemAnimator;

public class OldChangeAnimatorListener extends AnimatorListenerAdapter {
    public final DefaultItemAnimator animator;
    public final DefaultItemAnimator.ChangeInfo changeInfo;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;

    public OldChangeAnimatorListener(DefaultItemAnimator animator, DefaultItemAnimator.ChangeInfo changeInfo,
                                     ViewPropertyAnimator oldViewAnim, View prevView) {
        this.animator = animator;
        this.changeInfo = changeInfo;
        this.viewAnimator = oldViewAnim;
        this.view = prevView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchChangeStarting(changeInfo.oldHolder, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewAnimator.setListener(null);
        // Without this reset, the view would keep the faded or shifted state the change animation
        // gave it when it is shown again.
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        animator.dispatchChangeFinished(changeInfo.oldHolder, true);
        animator.changeAnimations.remove(changeInfo.oldHolder);
        animator.dispatchFinishedWhenDone();
    }
}
