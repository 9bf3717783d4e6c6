package app.ui.helpers;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.profile.Profile;

/**
 * Supplies the profile's "brivivel" social entry, cast to a string and trimmed.
 */
public final class ProfileInAppSocialSupplier implements Supplier<String> {

    public final Profile profile;

    public ProfileInAppSocialSupplier(Profile profile) {
        this.profile = profile;
    }

    @Override
    public String get() {
        return profile.social().get("brivivel").trim();
    }
}
