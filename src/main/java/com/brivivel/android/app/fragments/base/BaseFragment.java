package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

import com.brivivel.android.app.activities.base.BaseActivity;
import com.brivivel.android.app.widget.ScrimInsetsFrameLayout;

/**
 * Base fragment hosted by a {@link BaseActivity}.
 */
public abstract class BaseFragment extends Fragment implements ScrimInsetsFrameLayout.OnInsetsCallback {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // FragmentArgs loads the generated injector by reflection once; if loading fails injection
        // is silently skipped.
        FragmentArgs.inject(this);
    }

    public boolean startInFullscreenMode() {
        return false;
    }

    public boolean startInModalMode() {
        return false;
    }

    /**
     * @return title of fragment, put it null or don't override to keep default value.
     */
    public String getTitle(Context context) {
        return null;
    }

    /** True if this fragment has a content that should be displayed below toolbar. */
    public boolean isBelowToolbar() {
        return false;
    }

    /** True if toolbar must be hidden */
    public boolean hideSystemToolbar() {
        return false;
    }

    /** @return true, if we need to close fragment hierarchy, when hit up */
    public boolean navigateUp() {
        return true;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void closeFragment() {
        getBaseActivity().onBackPressed();
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /** The window insets while the view exists; screens that draw under the bars override it. */
    @Override
    public void onInsetsChanged(Rect insets) {
    }

    @Override
    public void onDestroyView() {
        // Clears the inset callback so that the activity no longer holds on to this fragment after
        // its view is gone.
        ScrimInsetsFrameLayout.applyInsetCallback(requireActivity(), null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment for inset callbacks for as long as its view exists.
        ScrimInsetsFrameLayout.applyInsetCallback(requireActivity(), this);
    }
}
