/*
 * Shared mapper that yields true only when the profile's verified state is not unverified and
 * isComplete holds. For example, a complete but unverified profile maps to false.
 */
package app.menu.callbacks;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.ProfileUtils;

import io.reactivex.rxjava3.functions.Function;

public final class ProfileCompleteMapper implements Function {

    public static final ProfileCompleteMapper instance = new ProfileCompleteMapper();

    @Override
    public Object apply(Object profile) {
        return ((Profile) profile).verified() != ProfileUtils.EmailVerified.unverified && ((Profile) profile).isComplete();
    }
}
