/*
 * Cross-fades a Toolbar's background from its start-scene drawable to its end-scene drawable.
 * Capture stores the background, using a transparent ColorDrawable when there is none.
 * createAnimator stacks both drawables in a LayerDrawable on the end view. It drives a 0 to 255
 * animator whose ToolbarBackgroundAlphaListener receives both layers. When the animation ends or
 * is cancelled, the end drawable alone becomes the background.
 */
package com.brivivel.android.app.widget.behavior.transitions;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import com.brivivel.android.app.utils.AnimationUtils;

import app.widget.behavior.transitions.ToolbarBackgroundAlphaListener;

public class ToolbarBackgroundTransition extends Transition {

    private static final String PROPNAME_BACKGROUND = "com.brivivel.android.app:AppBarTransition:background";

    public static final int DEFAULT_FLAGS = 0;

    private void captureValues(final TransitionValues values) {
        if (values.view instanceof Toolbar) {
            final Toolbar toolbar = (Toolbar) values.view;
            final Drawable toolbarBackground = toolbar.getBackground();
            // Substituting a transparent drawable keeps the array below free of nulls, since
            // setAlpha is called on both entries.
            final Drawable background = (toolbarBackground == null)
                    ? new ColorDrawable(Color.TRANSPARENT)
                    : toolbarBackground;

            values.values.put(PROPNAME_BACKGROUND, background);
        }
    }

    @Override
    public void captureEndValues(final TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureStartValues(final TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public Animator createAnimator(final android.view.ViewGroup sceneRoot, final TransitionValues startValues, final TransitionValues endValues) {

        Animator animator = null;

        if (endValues != null && startValues != null && endValues.view instanceof Toolbar) {

            // 0 to 255 matches the Drawable alpha range used for the two layers.
            animator = ValueAnimator.ofInt(0, 255);
            final Drawable[] backgrounds = new Drawable[]{
                    (Drawable) startValues.values.get(PROPNAME_BACKGROUND),
                    (Drawable) endValues.values.get(PROPNAME_BACKGROUND),
            };
            // Layer order matters: the start drawable at index 0 is drawn first and the end
            // drawable at index 1 over it.
            final LayerDrawable drawable = new LayerDrawable(backgrounds);
            endValues.view.setBackground(drawable);

            // Start opaque and end invisible so the first frame looks like the start scene.
            backgrounds[0].setAlpha(255);
            backgrounds[1].setAlpha(0);
            ((ValueAnimator) animator).addUpdateListener(new ToolbarBackgroundAlphaListener(backgrounds));

            animator.addListener(new AnimationUtils.CommonAnimatorListener() {

                @Override
                public void onAnimationCancel(final Animator animation) {
                    // A cancel can stop mid-fade with the end layer partly transparent, so its
                    // alpha is forced back to full before it replaces the layered background.
                    backgrounds[1].setAlpha(255);
                    endValues.view.setBackground(backgrounds[1]);
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    // Removes the temporary LayerDrawable, leaving the end drawable as the
                    // toolbar's own background.
                    endValues.view.setBackground(backgrounds[1]);
                }
            });
        }

        return animator;
    }

}
