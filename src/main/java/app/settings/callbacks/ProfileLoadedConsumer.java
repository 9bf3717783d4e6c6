/*
 * Serves as the success callback that receives a loaded Profile for the credentials screen. It
 * wraps the profile in a CredentialsProfileConsumer and queues it through the presenter's
 * withView.
 */
package app.settings.callbacks;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class ProfileLoadedConsumer implements Consumer<Profile> {

    public final CredentialsModificationPresenterImpl presenter;

    public ProfileLoadedConsumer(CredentialsModificationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Profile profile) {
        this.presenter.withView(new CredentialsProfileConsumer(profile));
    }
}
