/*
 * For each attendee received, hands a ChatComposeAction for that attendee to the controller's
 * loginedAction helper together with the activity, so composing a chat goes through that helper
 * first.
 */
package app.dormeria;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.profiles.AttendeeInfoController;
import com.brivivel.android.app.model.attendee.Attendee;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class LoginActionConsumer implements Consumer<Attendee> {
    public final AttendeeInfoController infoController;
    public final CompositeDisposable disposables;
    public final BaseAppActivity activity;

    public LoginActionConsumer(AttendeeInfoController infoController, CompositeDisposable disposables, BaseAppActivity activity) {
        this.infoController = infoController;
        this.disposables = disposables;
        this.activity = activity;
    }

    @Override
    public void accept(Attendee attendee) {
        // The Disposable returned by loginedAction joins the shared CompositeDisposable, so
        // disposing that group also disposes this pending action; each received attendee adds one
        // more entry.
        disposables.add(
                infoController.mFlowUtils.loginedAction(
                        new ChatComposeAction(attendee, activity),
                        activity
                ));
    }
}
