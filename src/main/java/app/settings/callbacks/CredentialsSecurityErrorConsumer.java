/*
 * Reports a failed credential change to the view, always classed as SECURITY_ERROR, with the
 * captured throwable passed alongside. The unknown-error counterpart differs only in the
 * CredentialError value.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;

public final class CredentialsSecurityErrorConsumer implements Consumer<CredentialsModificationPresenter.View> {
    public final Throwable error;

    public CredentialsSecurityErrorConsumer(Throwable error) {
        this.error = error;
    }

    @Override
    public void accept(CredentialsModificationPresenter.View view) {
        view.onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError.SECURITY_ERROR, error);
    }
}
