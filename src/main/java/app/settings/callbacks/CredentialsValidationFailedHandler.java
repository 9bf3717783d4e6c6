/*
 * Wraps a failed validation result for later delivery. Calling accept forwards that stored
 * ValidationResult directly to onCredentialsValidationFailed on the given view, and nothing else
 * happens.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsValidator;

public final class CredentialsValidationFailedHandler implements Consumer<CredentialsModificationPresenter.View> {

    public final CredentialsValidator.ValidationResult result;

    public CredentialsValidationFailedHandler(CredentialsValidator.ValidationResult result) {
        this.result = result;
    }

    @Override
    public final void accept(CredentialsModificationPresenter.View view) {
        view.onCredentialsValidationFailed(this.result);
    }
}
