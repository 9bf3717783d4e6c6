package com.brivivel.android.app.ui.navigation;

import android.os.Bundle;

import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.ui.navigation.transition.TransitionParams;

/**
 * The Android side of a screen switch: makes fragments and shows them, in a new activity or in the
 * current one, from an activity or from a fragment.
 */
public interface AndroidContextSwitcher {
    void switchToFragment(BaseFragment fragment, TransitionParams transitionParams, Integer requestCode);

    BaseFragment createFragment(String className, Bundle args);
}
