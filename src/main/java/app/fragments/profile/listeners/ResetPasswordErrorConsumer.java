/*
 * Error handler for the first reset-password step: it restores the form, then either opens
 * AccessCodeActivity or reports the error to the user.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResetPasswordErrorConsumer implements Consumer<Throwable> {
    public final ResetPasswordStep1Fragment fragment;

    public ResetPasswordErrorConsumer(ResetPasswordStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable throwable) {
        // Content is shown first for every error, so the progress state does not stay visible
        // after a failure.
        fragment.mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        // A SecurityApiException starts AccessCodeActivity instead of showing a message; all other
        // throwables go to Utils.userError with the localized check-your-email text and a fixed
        // "reset pass step 1 error" label.
        if (throwable instanceof SecurityApiException) {
            fragment.startActivity(AccessCodeActivity.intent(fragment.getBaseActivity()));
        } else {
            Utils.userError(fragment.getBaseActivity(), throwable,
                    fragment.getString(R.string.error_please_check_your_email),
                    String.format("reset pass step 1 error"));
        }
    }
}
