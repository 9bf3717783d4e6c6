/*
 * Turns a reason string into navigation, matching the reasons ForceLoginMapper and
 * AccessCodeMapper emit: "force_login" switches the activity's content to sign-up, and
 * "access_code" starts the access code activity.
 */
package app.activities.callbacks;

import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.activities.BaseMainActivity;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;
public final class LoginProblemHandler implements Consumer {

    public final BaseMainActivity activity;

    public LoginProblemHandler(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object t) {
        final String reason = (String) t;

        Timber.d("Problems: %s", reason);

        // The constant comes first, so a null reason is logged and then ignored instead of
        // throwing; any other string also falls through with no action.
        if ("force_login".equals(reason)) {
            activity.contentSwitcher().switchContent(ContentTypes.SIGN_UP, SignUpParams.create());
        } else if ("access_code".equals(reason)) {
            activity.startActivity(AccessCodeActivity.intent(activity, false));
        }
    }
}
