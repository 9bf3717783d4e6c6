/*
 * Click handler for a clickable text span on the signup screen that opens the privacy policy via
 * BrowserUtils, passing the fragment's activity, which is null while detached.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.utils.BrowserUtils;
import com.brivivel.android.app.utils.Utils;

public final class SignupPrivacyPolicyClickListener implements Utils.ClickSpan.OnClickListener {
    public final SignupFragment fragment;

    public SignupPrivacyPolicyClickListener(SignupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick() {
        BrowserUtils.showPrivacyPolicy(fragment.getActivity());
    }
}
