/*
 * Holds one CredentialsValidator.ValidationResult and delivers it, as is, to the view's
 * onCredentialsValidationFailed when accept runs. It adds no state or conditions of its own.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsValidator;

public final class CredentialsValidationFailedConsumer implements Consumer<CredentialsModificationPresenter.View> {

    public final CredentialsValidator.ValidationResult result;

    public CredentialsValidationFailedConsumer(CredentialsValidator.ValidationResult result) {
        this.result = result;
    }

    @Override
    public final void accept(CredentialsModificationPresenter.View view) {
        view.onCredentialsValidationFailed(this.result);
    }
}
