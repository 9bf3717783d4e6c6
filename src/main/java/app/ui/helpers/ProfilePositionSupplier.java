/*
 * Supplies a profile's position from its badge, with surrounding whitespace trimmed.
 */
package app.ui.helpers;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.profile.Profile;

public final class ProfilePositionSupplier implements Supplier<String> {

    public final Profile profile;

    public ProfilePositionSupplier(Profile profile) {
        this.profile = profile;
    }

    @Override
    public String get() {
        // The whole badge attribute chain must be non-null when get is called.
        return profile.badge().attrs().position().trim();
    }
}
