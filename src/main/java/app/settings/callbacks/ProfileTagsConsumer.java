/*
 * Forwards a loaded list of badge tags to the profile-editing view. Each emitted list is wrapped
 * in a UserTagsReceivedConsumer and handed to the presenter's withView.
 */
package app.settings.callbacks;

import com.brivivel.android.app.mvp.settings.ProfileEditingPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;

import java.util.List;

public final class ProfileTagsConsumer implements Consumer<List<BadgeTagListItem>> {
    public final ProfileEditingPresenterImpl presenter;

    public ProfileTagsConsumer(ProfileEditingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<BadgeTagListItem> tags) throws Throwable {
        presenter.withView(new UserTagsReceivedConsumer(tags));
    }
}
