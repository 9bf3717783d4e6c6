/*
 * Serves as the RxJava callback that turns each email verification status into one view update
 * through the presenter. It chooses the update by the constant's ordinal, so reordering
 * VerificationStatus constants would change which update fires.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.EmailVerificationPresenter;
import com.brivivel.android.app.mvp.settings.EmailVerificationPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class VerificationStatusConsumer implements Consumer<EmailVerificationPresenterImpl.VerificationStatus> {

    public final EmailVerificationPresenterImpl presenter;

    public VerificationStatusConsumer(EmailVerificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(EmailVerificationPresenterImpl.VerificationStatus status) {
        EmailVerificationPresenterImpl presenter = this.presenter;
        // Dispatch on the position of the status constant
        int ordinal = status.ordinal();
        // Ordinal 0 falls to the outer else and calls onEmailVerified.
        if (ordinal != 0) {
            // Ordinal 1 calls onVerificationLinkExpired. Any ordinal of 3 or more matches no
            // branch, and the view receives nothing.
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Ordinal 2 (ERROR) reports the failed verification to the view instead of a terminal
                    // state.
                    presenter.withView(view -> presenter.reportVerificationError(view));
                }
            } else {
                presenter.withView(EmailVerificationPresenter.View::onVerificationLinkExpired);
            }
        } else {
            presenter.withView(EmailVerificationPresenter.View::onEmailVerified);
        }
    }
}
