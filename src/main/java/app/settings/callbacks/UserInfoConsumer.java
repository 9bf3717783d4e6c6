/*
 * Carries the view update that delivers the user's profile data to the editing screen. It holds a
 * badge attributes value and the hub settings, and accept passes both together to
 * onUserInfoReceived.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;

public final class UserInfoConsumer implements Consumer<ProfileEditingPresenter.View> {

    public final BadgeAttributes attrs;
    public final HubSettings settings;

    public UserInfoConsumer(BadgeAttributes attrs, HubSettings settings) {
        this.attrs = attrs;
        this.settings = settings;
    }

    @Override
    public final void accept(ProfileEditingPresenter.View view) {
        view.onUserInfoReceived(this.attrs, this.settings);
    }
}
