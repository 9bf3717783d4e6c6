/*
 * Supplies a profile's website from its badge, with surrounding whitespace trimmed.
 */
package app.ui.helpers;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.profile.Profile;

public final class ProfileWebsiteSupplier implements Supplier<String> {

    public final Profile profile;

    public ProfileWebsiteSupplier(Profile profile) {
        this.profile = profile;
    }

    @Override
    public String get() {
        // Trimmed only; the address is not checked or normalised here.
        return profile.badge().attrs().website().trim();
    }
}
