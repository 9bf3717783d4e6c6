/*
 * Stand-in for com.futuremind.recyclerfastscroll:fastscroll (VisibilityAnimationManager), which
 * Maven Central does not serve.
 */
package com.futuremind.recyclerviewfastscroll.viewprovider;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * Shows a view with one animator and hides it, after a delay, with another; the view turns
 * INVISIBLE when a hide runs to its end.
 */
public class VisibilityAnimationManager {

    protected final View view;
    protected final AnimatorSet hideAnimator;
    protected final AnimatorSet showAnimator;
    private final float pivotXRelative;
    private final float pivotYRelative;

    public VisibilityAnimationManager(final View view, int showAnimator, int hideAnimator,
                                      float pivotXRelative, float pivotYRelative, int hideDelay) {
        this.view = view;
        this.pivotXRelative = pivotXRelative;
        this.pivotYRelative = pivotYRelative;
        this.hideAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), hideAnimator);
        this.hideAnimator.setStartDelay(hideDelay);
        this.hideAnimator.setTarget(view);
        this.showAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), showAnimator);
        this.showAnimator.setTarget(view);
        this.hideAnimator.addListener(new AnimatorListenerAdapter() {
            boolean wasCanceled;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!wasCanceled) {
                    view.setVisibility(View.INVISIBLE);
                }
                wasCanceled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                wasCanceled = true;
            }
        });
        updatePivot();
    }

    public void show() {
        hideAnimator.cancel();
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
            updatePivot();
            showAnimator.start();
        }
    }

    public void hide() {
        updatePivot();
        hideAnimator.start();
    }

    protected void updatePivot() {
        view.setPivotX(pivotXRelative * view.getMeasuredWidth());
        view.setPivotY(pivotYRelative * view.getMeasuredHeight());
    }
}
