/*
 * Gives a profile-editing view an avatar string through onUserAvatarReceived, the same callback
 * that BadgeAvatarConsumer uses with a badge icon.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;

public final class UserAvatarUrlConsumer implements Consumer<ProfileEditingPresenter.View> {
    public final String avatarUrl;

    public UserAvatarUrlConsumer(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void accept(ProfileEditingPresenter.View view) {
        view.onUserAvatarReceived(avatarUrl);
    }
}
