/*
 * Contract between the profile-editing screen and its presenter. The screen asks for tags, saving,
 * change checks and avatar uploads. The presenter answers through the View callbacks, which have
 * separate error paths for loading, saving and avatar updates.
 */
package com.brivivel.android.app.mvp.settings;

import android.net.Uri;

import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

public interface ProfileEditingPresenter extends Presenter<ProfileEditingPresenter.View> {

    void loadTags();

    /**
     * Returns true when the given attributes differ from those the presenter first received.
     */
    boolean isUserDataChanged(BadgeAttributes newData);

    void save(BadgeAttributes badge);

    void uploadAvatar(Uri uri, boolean isFromCamera);

    interface View {
        void onUserInfoReceived(BadgeAttributes badge, HubSettings settings);
        void onUserTagsReceived(List<BadgeTagListItem> badgeTagListItems);
        void onUserAvatarReceived(String url);
        void onUserDataLoadingError(Throwable throwable);
        void onUserDataSaved();
        void onUserDataSavingFailed(Throwable throwable);
        void onAvatarUpdateError(Throwable throwable);
    }
}
