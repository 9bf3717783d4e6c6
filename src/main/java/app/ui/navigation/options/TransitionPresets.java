/*
 * Factory methods for activity transition parameter builders, covering a plain preset, one with an
 * optional back-stack clear and one with a slide-and-fade entry.
 */
package app.ui.navigation.options;

import android.transition.Fade;
import android.transition.Slide;
import android.transition.TransitionSet;

import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionParams;

public final class TransitionPresets {
    /**
     * Same as createWithClearBackStack(false), so the back stack is kept.
     */
    public static ActivityTransitionParams.Builder create() {
        return createWithClearBackStack(false);
    }

    public static ActivityTransitionParams.Builder createWithClearBackStack(boolean clearBackStack) {
        return new ActivityTransitionParams.Builder()
                .clearBackStack(clearBackStack);
    }

    /**
     * Builds the plain preset, then sets an enter transition and returns that same builder for
     * further settings.
     */
    public static ActivityTransitionParams.Builder createSlideAndFade() {
        ActivityTransitionParams.Builder builder = create();

        // A TransitionSet runs its children together by default, so the slide and fade play at
        // once; Slide defaults to entering from the bottom edge.
        builder.enterTransition(new TransitionSet()
                        .addTransition(new Slide())
                        .addTransition(new Fade())
        );

        return builder;
    }
}
