/*
 * Ignores its input and switches to the activity's profile update stream, mapping each Optional
 * profile to true when no profile is present and false when one is.
 */
package app.activities.callbacks;

import com.brivivel.android.app.activities.BaseMainActivity;

import io.reactivex.rxjava3.functions.Function;

public final class ProfileUpdatesFunction implements Function {

    public final BaseMainActivity activity;

    public ProfileUpdatesFunction(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object apply(Object t) {
        return activity.userProfileProvider.profileUpdates().map(AbsentOptionalFunction.INSTANCE);
    }
}
