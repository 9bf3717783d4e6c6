/*
 * Click listener that closes the pager fragment given at construction, whichever view was clicked.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.fragments.guide.PagerFragment;

public final class PagerCloseListener implements View.OnClickListener {
    public final PagerFragment fragment;

    public PagerCloseListener(PagerFragment pagerFragment) {
        this.fragment = pagerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.closeFragment();
    }
}
