/*
 * Serves as the success callback for a credential change that emits a String. The emitted value is
 * ignored, and the view gets the same onCredentialsModified call that CredentialsModifiedAction
 * makes.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class CredentialsModifiedConsumer implements Consumer<String> {

    public final CredentialsModificationPresenterImpl presenter;

    public CredentialsModifiedConsumer(CredentialsModificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(String s) {
        this.presenter.withView(CredentialsModificationPresenter.View::onCredentialsModified);
    }
}
