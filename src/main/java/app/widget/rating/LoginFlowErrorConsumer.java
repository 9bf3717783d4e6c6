/*
 * Reports a failed login flow to the user by passing the activity, the error and two fixed strings
 * to Utils.userError.
 */
package app.widget.rating;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoginFlowErrorConsumer
implements Consumer<Throwable> {

    public final BaseAppActivity activity;

    public LoginFlowErrorConsumer(BaseAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Throwable error) {
        Utils.userError(this.activity, error, "Error", "login flow error");
    }
}
