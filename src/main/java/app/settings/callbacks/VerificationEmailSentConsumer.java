/*
 * Carries the view update for a verification email that was sent successfully. accept passes the
 * stored address to onVerificationEmailSent on the given view.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.EmailVerificationPresenter;

public final class VerificationEmailSentConsumer implements Consumer<EmailVerificationPresenter.View> {

    public final String email;

    public VerificationEmailSentConsumer(String email) {
        this.email = email;
    }

    @Override
    public final void accept(EmailVerificationPresenter.View view) {
        view.onVerificationEmailSent(this.email);
    }
}
