/*
 * Supplies a profile's company from its badge, with surrounding whitespace trimmed.
 */
package app.ui.helpers;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.profile.Profile;

public final class ProfileCompanySupplier implements Supplier<String> {

    public final Profile profile;

    public ProfileCompanySupplier(Profile profile) {
        this.profile = profile;
    }

    @Override
    public String get() {
        // Trimming means a blank company gives an empty string; a null company would throw.
        return profile.badge().attrs().company().trim();
    }
}
