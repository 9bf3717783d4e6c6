/*
 * Confirms that a verification email was sent. When the RxJava stream emits, the emitted string is
 * discarded, and the address given at construction is wrapped in a VerificationEmailSentConsumer
 * for the presenter's view.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.EmailVerificationPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class EmailVerificationAddressConsumer implements Consumer<String> {
    public final EmailVerificationPresenterImpl presenter;
    public final String email;

    public EmailVerificationAddressConsumer(EmailVerificationPresenterImpl presenter, String email) {
        this.presenter = presenter;
        this.email = email;
    }

    @Override
    public void accept(String ignored) throws Throwable {
        presenter.withView(new VerificationEmailSentConsumer(email));
    }
}
