/*
 * Click listener for a fullscreen pager that closes its fragment on any click of the view it is
 * attached to.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.fragments.BaseFullscreenPagerFragment;

public final class PagerCloseListener implements View.OnClickListener {
    public final BaseFullscreenPagerFragment fragment;

    public PagerCloseListener(BaseFullscreenPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.closeFragment();
    }
}
