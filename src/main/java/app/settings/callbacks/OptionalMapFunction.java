/*
 * Converts an optional profile into optional badge attributes for an RxJava map step. The
 * conversion of each profile is handed to ProfileBadgeFunction.INSTANCE through the Optional's own
 * map.
 */
package app.settings.callbacks;

import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class OptionalMapFunction implements Function<Optional<Profile>, Optional<BadgeAttributes>> {

    public static final OptionalMapFunction instance = new OptionalMapFunction();

    @Override
    public Optional<BadgeAttributes> apply(Optional<Profile> optional) throws Throwable {
        return optional.map(ProfileBadgeFunction.INSTANCE);
    }
}
