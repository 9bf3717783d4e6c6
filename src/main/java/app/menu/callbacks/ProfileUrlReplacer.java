/*
 * Maps an optional profile to a URL string by filling the stored Uri's parameters with contact
 * details through Utils.
 */
package app.menu.callbacks;

import android.net.Uri;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class ProfileUrlReplacer implements Function<Optional<Profile>, String> {

    public final Uri uri;

    public ProfileUrlReplacer(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String apply(Optional<Profile> profile) {
        // An empty Optional passes null as the profile to the utility.
        return Utils.replaceUrlParamsWithContactInfo(profile.orElse(null), uri);
    }
}
