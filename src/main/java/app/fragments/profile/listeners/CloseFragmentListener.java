/*
 * Closes the signup fragment when the view it is attached to is clicked, handing the whole action
 * to the fragment's closeFragment().
 */
package app.fragments.profile.listeners;

import android.view.View;

import com.brivivel.android.app.fragments.profile.SignupFragment;

public final class CloseFragmentListener implements View.OnClickListener {
    public final SignupFragment fragment;

    public CloseFragmentListener(SignupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeFragment();
    }
}
