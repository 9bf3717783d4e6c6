/*
 * Span click handler that opens the terms of service through BrowserUtils with the signup
 * fragment's activity; onClick takes no arguments, so it cannot tell spans apart.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.utils.BrowserUtils;
import com.brivivel.android.app.utils.Utils;

public final class SignupTermsClickListener implements Utils.ClickSpan.OnClickListener {
    public final SignupFragment fragment;

    public SignupTermsClickListener(SignupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick() {
        BrowserUtils.showTermsOfService(fragment.getActivity());
    }
}
