/*
 * Click listener that closes the given feature fragment on each click; the clicked view is
 * ignored.
 */
package app.fragments.handlers;

import android.view.View;

import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;

public final class CloseFragmentClickListener implements View.OnClickListener {
    public final AbstractFeatureFragment fragment;

    public CloseFragmentClickListener(AbstractFeatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.closeFragment();
    }
}
