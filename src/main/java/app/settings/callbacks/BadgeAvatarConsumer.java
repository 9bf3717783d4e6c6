/*
 * Gives a badge's icon to a profile-editing view as its user avatar. The icon is read from the
 * attributes only when accept runs, not at construction, so the attributes must be non-null by
 * then.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;

public final class BadgeAvatarConsumer implements Consumer<ProfileEditingPresenter.View> {
    public final BadgeAttributes attributes;

    public BadgeAvatarConsumer(BadgeAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public void accept(ProfileEditingPresenter.View view) {
        view.onUserAvatarReceived(attributes.icon());
    }
}
