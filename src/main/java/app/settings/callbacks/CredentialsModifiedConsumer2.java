/*
 * Turns a successful credential change into a view notification. As an RxJava consumer of the
 * result string, it ignores that string and asks the presenter's withView to call
 * onCredentialsModified.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class CredentialsModifiedConsumer2 implements Consumer<String> {
    public final CredentialsModificationPresenterImpl presenter;

    public CredentialsModifiedConsumer2(CredentialsModificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(String s) throws Throwable {
        presenter.withView(CredentialsModificationPresenter.View::onCredentialsModified);
    }
}
