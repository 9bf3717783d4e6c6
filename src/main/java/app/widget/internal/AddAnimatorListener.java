/*
 * Follows one add animation of a RecyclerView item for the item animator. It reports the start,
 * restores full alpha if the animation is cancelled, and on end reports completion. It also drops
 * the holder from the animator's add set and lets the animator check whether every animation is
 * done.
 */
package app.widget.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.widget.DefaultItemAnimator;

public class AddAnimatorListener extends AnimatorListenerAdapter {
    public final DefaultItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator viewAnimator;

    public AddAnimatorListener(DefaultItemAnimator animator, RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator viewAnimator) {
        this.animator = animator;
        this.holder = holder;
        this.view = view;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchAddStarting(holder);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.setAlpha(1);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Detaching first keeps this listener from firing for later animations run through the
        // same view animator.
        viewAnimator.setListener(null);
        animator.dispatchAddFinished(holder);
        animator.addAnimations.remove(holder);
        animator.dispatchFinishedWhenDone();
    }
}
