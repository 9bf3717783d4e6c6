/*
 * Drives the fast-scroll handle's animations. The scroller calls onHandleGrabbed and
 * onHandleReleased, and each forwards to a HandleAnimationManager built through its Builder from
 * the handle view and two animator resource ids. Each transition cancels the other animator before
 * starting its own, so a quick grab and release never leave both running on the handle.
 */
package com.brivivel.android.app.adapters.scrollviewprovider;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;

/**
 * The fast scroll handle: plays its grab animator while held and its release animator when let
 * go.
 */
public class CustomHandleBehavior implements ViewBehavior {

    private final HandleAnimationManager animationManager;

    public CustomHandleBehavior(HandleAnimationManager animationManager) {
        this.animationManager = animationManager;
    }

    @Override
    public void onHandleGrabbed() {
        animationManager.onGrab();
    }

    @Override
    public void onHandleReleased() {
        animationManager.onRelease();
    }

    /**
     * Scrolling itself changes nothing on the handle; only grab and release animate.
     */
    @Override
    public void onScrollStarted() {
    }

    @Override
    public void onScrollFinished() {
    }

    /**
     * Runs the grab and release animators on the handle; either may be absent.
     */
    public static class HandleAnimationManager {
        private final AnimatorSet grabAnimator;
        private final AnimatorSet releaseAnimator;

        HandleAnimationManager(View handle, int grabAnimatorRes, int releaseAnimatorRes) {
            grabAnimator = load(handle, grabAnimatorRes);
            releaseAnimator = load(handle, releaseAnimatorRes);
        }

        private static AnimatorSet load(View handle, int animatorRes) {
            // A resource id of 0, which is the Builder's default when a with call is skipped,
            // means no animator, so the manager null-checks before every cancel or start.
            if (animatorRes == 0) {
                return null;
            }
            // The resource must inflate to an AnimatorSet or this cast throws ClassCastException;
            // setTarget binds the set's child animators to the handle.
            AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(handle.getContext(), animatorRes);
            animator.setTarget(handle);
            return animator;
        }

        public void onGrab() {
            // Cancelling the release animator first stops it from driving the same properties
            // while the grab animator starts.
            if (releaseAnimator != null) {
                releaseAnimator.cancel();
            }
            if (grabAnimator != null) {
                grabAnimator.start();
            }
        }

        public void onRelease() {
            if (grabAnimator != null) {
                grabAnimator.cancel();
            }
            if (releaseAnimator != null) {
                releaseAnimator.start();
            }
        }

        public static class Builder {
            private final View handle;
            private int grabAnimatorRes;
            private int releaseAnimatorRes;

            public Builder(View handle) {
                this.handle = handle;
            }

            public Builder withGrabAnimator(int grabAnimatorRes) {
                this.grabAnimatorRes = grabAnimatorRes;
                return this;
            }

            public Builder withReleaseAnimator(int releaseAnimatorRes) {
                this.releaseAnimatorRes = releaseAnimatorRes;
                return this;
            }

            public HandleAnimationManager build() {
                return new HandleAnimationManager(handle, grabAnimatorRes, releaseAnimatorRes);
            }
        }
    }
}
