/*
 * Runs after sign-up finishes: hides progress, asks the flow helper which login action the current
 * profile still needs, and either reports a failure or finishes the host activity with an OK
 * result. The emitted optional is not read; the profile comes from the fragment's provider.
 */
package app.fragments.handlers;

import android.app.Activity;

import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class SignUpCompleteConsumer implements Consumer<Optional> {
    public final BaseLoginFragment fragment;

    public SignUpCompleteConsumer(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Optional userProfileOptional) {
        fragment.hideProgress();
        FlowUtils.LoginAction action = fragment.flowUtils.loginAction(fragment.userProfileProvider.profile());
        Timber.d("Sign Up complete action %s", action);
        // Still needing sign-up after completion counts as failure, so the user sees an unknown
        // error and the activity stays open.
        if (action == FlowUtils.LoginAction.Signup) {
            Utils.userError(fragment.getBaseActivity(), new IllegalStateException("Sign Up / Log In failed"),
                fragment.getString((R.string.unknown_error)),
                "Sign Up / Log In failed");
        } else {
            if (!FlowUtils.loginComplete(action)) {
                fragment.contentSwitcher().switchContent(FlowUtils.resolveLoginAction(action));
            }
            fragment.getBaseActivity().setResult(Activity.RESULT_OK);
            fragment.getBaseActivity().finish();
        }
    }
}
