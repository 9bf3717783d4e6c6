/*
 * Click handler that closes the news details fragment it was built with; the clicked view itself
 * is not used.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.fragments.guide.NewsDetailsFragment;

public final class CloseFragmentClickListener implements View.OnClickListener {

    public final NewsDetailsFragment fragment;

    public CloseFragmentClickListener(NewsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.closeFragment();
    }
}
