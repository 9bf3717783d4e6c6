/*
 * Serves as the RxJava error handler of a verification request. On any throwable it passes the
 * presenter's reportVerificationErrorFallback method, as a method reference, to withView.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.EmailVerificationPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Reports an email verification error.
 */
public final class EmailVerificationErrorConsumer implements Consumer<Throwable> {
    public final EmailVerificationPresenterImpl presenter;

    public EmailVerificationErrorConsumer(EmailVerificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Throwable {
        presenter.withView(presenter::reportVerificationErrorFallback);
    }
}
