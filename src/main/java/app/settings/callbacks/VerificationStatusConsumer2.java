/*
 * Ends the verification progress display when a verification status arrives. Whatever status value
 * is emitted, accept only asks the presenter's withView to call hideVerificationProgress on the
 * view, so the status itself never reaches the view here.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.EmailVerificationPresenter;
import com.brivivel.android.app.mvp.settings.EmailVerificationPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class VerificationStatusConsumer2 implements Consumer<EmailVerificationPresenterImpl.VerificationStatus> {
    public final EmailVerificationPresenterImpl presenter;

    public VerificationStatusConsumer2(EmailVerificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(EmailVerificationPresenterImpl.VerificationStatus verificationStatus) throws Throwable {
        presenter.withView(EmailVerificationPresenter.View::hideVerificationProgress);
    }
}
