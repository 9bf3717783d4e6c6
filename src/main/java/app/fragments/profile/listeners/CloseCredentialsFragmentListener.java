/*
 * Click listener for credential-editing fragments, typed to their common abstract class; any
 * click, whatever the view, calls closeFragment on the fragment passed in.
 */
package app.fragments.profile.listeners;

import android.view.View;

import com.brivivel.android.app.fragments.profile.AbstractCredentialsModifyFragment;

public final class CloseCredentialsFragmentListener implements View.OnClickListener {
    public final AbstractCredentialsModifyFragment fragment;

    public CloseCredentialsFragmentListener(AbstractCredentialsModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.closeFragment();
    }
}
