/*
 * Reports a failed credential change to the view with the category fixed at UNKNOWN_ERROR and the
 * captured throwable attached, so the view gets both the class and the cause.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;

public final class CredentialsUnknownErrorConsumer implements Consumer<CredentialsModificationPresenter.View> {
    public final Throwable error;

    public CredentialsUnknownErrorConsumer(Throwable error) {
        this.error = error;
    }

    @Override
    public void accept(CredentialsModificationPresenter.View view) {
        view.onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError.UNKNOWN_ERROR, error);
    }
}
