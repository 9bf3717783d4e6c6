/*
 * Carries the view update for a credential change that failed. It reports the fixed
 * PERMISSION_ERROR category to onCredentialsModificationFailed, along with the stored Throwable as
 * its cause.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;

public final class PermissionErrorConsumer implements Consumer<CredentialsModificationPresenter.View> {

    public final Throwable cause;

    public PermissionErrorConsumer(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final void accept(CredentialsModificationPresenter.View view) {
        view.onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError.PERMISSION_ERROR, this.cause);
    }
}
