/*
 * Supplies a profile's full name from its badge attributes, read on each call.
 */
package app.ui.helpers;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.profile.Profile;

public final class ProfileFullNameSupplier implements Supplier<String> {

    public final Profile profile;

    public ProfileFullNameSupplier(Profile profile) {
        this.profile = profile;
    }

    @Override
    public String get() {
        // Not trimmed, unlike the other profile suppliers; the value comes back as stored.
        return profile.badge().attrs().fullName();
    }
}
