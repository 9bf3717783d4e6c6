/*
 * Defers reading a profile's badge attributes until get() runs. get() calls badge() and then
 * attrs(), so a null badge throws there; ProfileBadgeFunction passes this supplier to
 * Utils.nullSafe.
 */
package app.settings.callbacks;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;

public final class BadgeAttributesSupplier implements Supplier<BadgeAttributes> {

    public final Profile profile;

    public BadgeAttributesSupplier(Profile profile) {
        this.profile = profile;
    }

    @Override
    public final BadgeAttributes get() {
        return this.profile.badge().attrs();
    }
}
