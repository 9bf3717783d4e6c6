/*
 * RxJava error consumer that reports failures in the login flow to the user through the given
 * activity.
 */
package app.ui.helpers;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoginErrorConsumer implements Consumer<Throwable> {

    public final BaseAppActivity activity;

    public LoginErrorConsumer(BaseAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable error) {
        // The two fixed strings are passed unchanged to Utils.userError along with the error for
        // every failure.
        Utils.userError(activity, error, "Error", "login flow error");
    }
}
