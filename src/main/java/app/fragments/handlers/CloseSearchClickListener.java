/*
 * Click listener that closes the given searchable fragment on each click; it calls the plain
 * closeFragment and ignores the clicked view.
 */
package app.fragments.handlers;

import android.view.View;

import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;

public final class CloseSearchClickListener implements View.OnClickListener {
    public final AbstractSearchableFragment fragment;

    public CloseSearchClickListener(AbstractSearchableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.closeFragment();
    }
}
