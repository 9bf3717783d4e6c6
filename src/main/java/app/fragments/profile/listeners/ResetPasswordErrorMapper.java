/*
 * Error mapper for requesting a reset code: each failure is passed through
 * RxUtils.explainRpcErrors and re-emitted as an error, so the stream stays failed.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class ResetPasswordErrorMapper implements Function<Throwable, SingleSource<?>> {
    public final ResetPasswordStep1Fragment fragment;

    public ResetPasswordErrorMapper(ResetPasswordStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final SingleSource<?> apply(Throwable throwable) throws Throwable {
        // One pair is given, linking "Document not found" to the localized
        // reset_password_email_not_found text; getString needs the fragment attached to a context
        // when this runs.
        return Single.error(RxUtils.explainRpcErrors("Document not found",
                fragment.getString(R.string.reset_password_email_not_found))
                .apply(throwable));
    }
}
