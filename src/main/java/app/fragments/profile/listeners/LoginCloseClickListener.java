/*
 * Closes the login fragment when the attached view is clicked; the view argument is ignored, so
 * the same listener can be set on several views.
 */
package app.fragments.profile.listeners;

import android.view.View;

import com.brivivel.android.app.fragments.profile.LoginFragment;

public final class LoginCloseClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginCloseClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.closeFragment();
    }
}
