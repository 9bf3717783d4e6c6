/*
 * Maps a Profile to its badge attributes. It wraps the lookup in a BadgeAttributesSupplier, passes
 * that to Utils.nullSafe, and casts the returned value to BadgeAttributes.
 */
package app.settings.callbacks;

import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Function;

public final class ProfileBadgeFunction implements Function<Profile, BadgeAttributes> {

    public static final ProfileBadgeFunction INSTANCE = new ProfileBadgeFunction();

    @Override
    public final BadgeAttributes apply(Profile profile) {
        return (BadgeAttributes) Utils.nullSafe(new BadgeAttributesSupplier(profile));
    }
}
