/*
 * Carries the view update for a credential change that was rejected. The view receives the fixed
 * EMAIL_ALREADY_USED_ERROR category together with the stored Throwable as its cause.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;

public final class EmailAlreadyUsedErrorConsumer implements Consumer<CredentialsModificationPresenter.View> {

    public final Throwable cause;

    public EmailAlreadyUsedErrorConsumer(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final void accept(CredentialsModificationPresenter.View view) {
        view.onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError.EMAIL_ALREADY_USED_ERROR, this.cause);
    }
}
