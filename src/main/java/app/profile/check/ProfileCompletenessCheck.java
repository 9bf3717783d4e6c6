package app.profile.check;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.Utils;

/**
 * Supplier that reports whether a profile counts as complete; get() returns a Boolean, true only
 * when both the first name and the brivivel social entry are non-empty.
 */
public final class ProfileCompletenessCheck implements Supplier {
    public final Profile profile;

    @Override
    public final Object get() {
        Profile profile = this.profile;
        // The first name is trimmed first, so a name of only spaces counts as empty; a null badge,
        // attrs or name throws rather than returning false.
        return !Utils.isEmpty(profile.badge().attrs().firstName().trim()) && !Utils.isEmpty(profile.social().get("brivivel"));
    }

    public ProfileCompletenessCheck(Profile profile) {
        this.profile = profile;
    }
}
