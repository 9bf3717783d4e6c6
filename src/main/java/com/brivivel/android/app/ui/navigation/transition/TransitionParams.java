package com.brivivel.android.app.ui.navigation.transition;

/**
 * How a screen is shown: in its own activity (ActivityTransitionParams) or in the current one
 * (FragmentTransitionParams).
 */
public interface TransitionParams {
    Builder toBuilder();

    interface Builder {
        TransitionParams build();
    }
}
