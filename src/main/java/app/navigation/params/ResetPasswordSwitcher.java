/*
 * Opens a step of the password-reset flow, using the first-step flag in the params to choose
 * between the step-one and step-two fragments. Both are built by the dispatcher from the same
 * ResetPasswordParams and shown with the request's transition params and request code.
 */
package app.navigation.params;

import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep2Fragment;
import com.brivivel.android.app.ui.navigation.AndroidContextSwitcher;
import com.brivivel.android.app.ui.navigation.ContentDispatcher;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.ResetPasswordParams;

public final class ResetPasswordSwitcher implements ContentSwitcher<ResetPasswordParams> {

    public final ContentDispatcher contentDispatcher;

    public ResetPasswordSwitcher(ContentDispatcher contentDispatcher) {
        this.contentDispatcher = contentDispatcher;
    }

    @Override
    public void switchTo(SwitcherParams<ResetPasswordParams> params, AndroidContextSwitcher contextSwitcher) {
        ResetPasswordParams contentParams = params.getContentParams();
        Class<? extends ParametrizedFragment> fragmentClass;
        // A true flag opens ResetPasswordStep1Fragment and a false flag opens
        // ResetPasswordStep2Fragment; the switcher looks at nothing else in the params when
        // choosing.
        if (contentParams.getFirstStep()) {
            fragmentClass = ResetPasswordStep1Fragment.class;
        } else {
            fragmentClass = ResetPasswordStep2Fragment.class;
        }
        BaseFragment fragment = contentDispatcher.buildFragment(fragmentClass, contentParams, contextSwitcher);
        contextSwitcher.switchToFragment(fragment, params.getTransitionParams(), params.getRequestCode());
    }
}
