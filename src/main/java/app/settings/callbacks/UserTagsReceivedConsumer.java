/*
 * Delivers a list of badge tags to a profile-editing view through onUserTagsReceived. The list
 * reference from construction is passed on without copying, so later changes to that list are
 * visible to the view.
 */
package app.settings.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;

import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;

import java.util.List;

public final class UserTagsReceivedConsumer implements Consumer<ProfileEditingPresenter.View> {
    public final List<BadgeTagListItem> tags;

    public UserTagsReceivedConsumer(List<BadgeTagListItem> tags) {
        this.tags = tags;
    }

    @Override
    public void accept(ProfileEditingPresenter.View view) {
        view.onUserTagsReceived(tags);
    }
}
