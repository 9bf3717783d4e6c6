/*
 * Applies field-advice states to the profile avatar. A suggested avatar is written to the profile
 * data and the image view and is outlined in blue. The default avatar is written the same way with
 * a white outline, and a custom avatar only gets its outline reset to white.
 */
package com.brivivel.android.app.fragments.settings.suggestion;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.settings.EditProfileAvatarHelper;
import com.brivivel.android.app.fragments.settings.EditProfileInfoHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ToggleImageButton;

public class AvatarAdviserImpl extends AbstractFieldAdviser {

    private final EditProfileInfoHelper profileInfoHelper;
    private final EditProfileAvatarHelper profileAvatarHelper;
    private final int borderColor;

    public AvatarAdviserImpl(EditProfileInfoHelper profileInfoHelper,
                             EditProfileAvatarHelper profileAvatarHelper,
                             ToggleImageButton switchButton) {
        super(switchButton);
        this.profileInfoHelper = profileInfoHelper;
        this.profileAvatarHelper = profileAvatarHelper;
        // The highlight colour is resolved once and reused each time a suggestion is shown; the
        // 2dp border below keeps that colour change visible.
        borderColor = ContextCompat.getColor(switchButton.getContext(), R.color.ocean_blue);
        float border = Utils.dipToPixels(switchButton.getContext(), 2);
        this.profileAvatarHelper.getAvatarImageView().setBorderWidth(border);
        this.profileAvatarHelper.getAvatarImageView().setBorderColor(Color.WHITE);
    }

    public boolean isCustomAvatar(String avatar) {
        // A custom avatar matches neither stored value; with no suggestion this reduces to
        // differing from the default.
        return !isDefault(avatar) && !isSuggested(avatar);
    }

    @Override
    public void onCustomValue() {
        profileAvatarHelper.getAvatarImageView().setBorderColor(Color.WHITE);
    }

    @Override
    public void onDefaultValue(String defaultValue) {
        // An empty default, which is how advise stores a missing one, is passed on as null.
        final String avatar = TextUtils.isEmpty(defaultValue) ? null : defaultValue;
        profileInfoHelper.updateAvatar(avatar);
        profileAvatarHelper.updateAvatarView(avatar);
        profileAvatarHelper.getAvatarImageView().setBorderColor(Color.WHITE);
    }

    @Override
    public void onSuggestedValue(String suggestedValue) {
        profileInfoHelper.updateAvatar(suggestedValue);
        profileAvatarHelper.updateAvatarView(suggestedValue);
        profileAvatarHelper.getAvatarImageView().setBorderColor(borderColor);
    }
}
