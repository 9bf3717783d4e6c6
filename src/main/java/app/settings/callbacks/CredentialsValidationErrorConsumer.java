/*
 * Carries the view update for a failed credentials validation. accept passes the stored
 * ValidationResult unchanged to onCredentialsValidationFailed. It holds no other state, so it can
 * be applied to any view.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsValidator;

public final class CredentialsValidationErrorConsumer implements Consumer<CredentialsModificationPresenter.View> {

    public final CredentialsValidator.ValidationResult result;

    public CredentialsValidationErrorConsumer(CredentialsValidator.ValidationResult result) {
        this.result = result;
    }

    @Override
    public final void accept(CredentialsModificationPresenter.View view) {
        view.onCredentialsValidationFailed(this.result);
    }
}
