/*
 * Click listener that closes the change-email confirmation fragment it was built with; the clicked
 * view is not read, so one instance can serve any close button.
 */
package app.fragments.profile.listeners;

import android.view.View;

import com.brivivel.android.app.fragments.profile.ChangeEmailConfirmationFragment;

public final class ChangeEmailConfirmationCloseListener implements View.OnClickListener {
    public final ChangeEmailConfirmationFragment fragment;

    public ChangeEmailConfirmationCloseListener(ChangeEmailConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.closeFragment();
    }
}
