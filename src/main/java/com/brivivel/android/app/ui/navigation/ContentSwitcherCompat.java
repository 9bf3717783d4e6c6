package com.brivivel.android.app.ui.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Builds a screen's fragment outside a switch (for intents, notifications and dialogs): a new
 * instance of the class with the params in its arguments, where the fragment reads them.
 */
public final class ContentSwitcherCompat {
    public static final String CONTENT_PARAMS = "content_params";

    private ContentSwitcherCompat() {
    }

    public static Bundle asArguments(ContentParams params) {
        Bundle args = new Bundle();
        args.putParcelable(CONTENT_PARAMS, params);
        return args;
    }

    public static <F extends Fragment> F asFragment(ContentParams params, Class<F> fragmentClass) {
        F fragment;
        try {
            fragment = fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + fragmentClass.getName(), e);
        }
        fragment.setArguments(asArguments(params));
        return fragment;
    }
}
