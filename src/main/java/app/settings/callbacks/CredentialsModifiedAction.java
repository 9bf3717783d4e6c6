/*
 * Serves as the completion callback for a credential change that emits no value. When run, it asks
 * the presenter to call onCredentialsModified on the view, with nothing passed along.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenterImpl;

import io.reactivex.rxjava3.functions.Action;

public final class CredentialsModifiedAction implements Action {

    public final CredentialsModificationPresenterImpl presenter;

    public CredentialsModifiedAction(CredentialsModificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.withView(CredentialsModificationPresenter.View::onCredentialsModified);
    }
}
