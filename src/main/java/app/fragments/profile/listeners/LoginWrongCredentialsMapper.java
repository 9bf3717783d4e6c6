/*
 * Error mapper for the login stream: each failure is passed through RxUtils.explainRpcErrors and
 * the outcome is re-emitted as an error, so the chain still fails.
 */
package app.fragments.profile.listeners;

import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class LoginWrongCredentialsMapper implements Function<Throwable, SingleSource<?>> {
    public final LoginFragment fragment;

    public LoginWrongCredentialsMapper(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final SingleSource<?> apply(Throwable throwable) throws Throwable {
        // The "wrong_email_pass" and "Email not found" cases are paired with the same localized
        // email_or_password_is_invalid text, so both show one message; the result is always
        // wrapped in Single.error.
        return Single.error(RxUtils.explainRpcErrors("wrong_email_pass",
                fragment.getString(R.string.email_or_password_is_invalid),
                "Email not found", fragment.getString(R.string.email_or_password_is_invalid))
                .apply(throwable));
    }
}
