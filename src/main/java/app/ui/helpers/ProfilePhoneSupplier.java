/*
 * Supplies a profile's phone from its badge, with surrounding whitespace trimmed.
 */
package app.ui.helpers;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.profile.Profile;

public final class ProfilePhoneSupplier implements Supplier<String> {

    public final Profile profile;

    public ProfilePhoneSupplier(Profile profile) {
        this.profile = profile;
    }

    @Override
    public String get() {
        // Read fresh on each call; leading and trailing spaces never reach the caller.
        return profile.badge().attrs().phone().trim();
    }
}
