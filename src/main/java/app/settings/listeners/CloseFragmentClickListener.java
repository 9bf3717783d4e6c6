/*
 * Click listener that closes the edit profile fragment.
 */
package app.settings.listeners;

import android.view.View;

import com.brivivel.android.app.fragments.settings.EditProfileFragment;

public final class CloseFragmentClickListener implements View.OnClickListener {

    public final EditProfileFragment fragment;

    public CloseFragmentClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // All closing behaviour is left to EditProfileFragment.closeFragment().
        fragment.closeFragment();
    }
}
