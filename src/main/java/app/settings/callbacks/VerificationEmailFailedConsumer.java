/*
 * Serves as the error callback for sending a verification email. The Throwable is dropped, so the
 * view's onVerificationEmailSentFailed is called with no cause and cannot tell one failure from
 * another.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.EmailVerificationPresenter;
import com.brivivel.android.app.mvp.settings.EmailVerificationPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class VerificationEmailFailedConsumer implements Consumer<Throwable> {

    public final EmailVerificationPresenterImpl presenter;

    public VerificationEmailFailedConsumer(EmailVerificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.presenter.withView(EmailVerificationPresenter.View::onVerificationEmailSentFailed);
    }
}
