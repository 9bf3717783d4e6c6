package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.fragments.guide.GuideItemFragment;

/**
 * Closes the guide item fragment when the bound view is tapped.
 */
public final class GuideItemCloseClickListener implements android.view.View.OnClickListener {

    public final GuideItemFragment fragment;

    public GuideItemCloseClickListener(GuideItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.closeFragment();
    }
}
