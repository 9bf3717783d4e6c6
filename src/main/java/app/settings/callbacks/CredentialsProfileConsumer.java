/*
 * Pushes a Profile captured at construction into a credentials-modification view through
 * setProfile, so every view it is applied to receives that same instance.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;

public final class CredentialsProfileConsumer implements Consumer<CredentialsModificationPresenter.View> {
    public final Profile profile;

    public CredentialsProfileConsumer(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void accept(CredentialsModificationPresenter.View view) {
        view.setProfile(profile);
    }
}
