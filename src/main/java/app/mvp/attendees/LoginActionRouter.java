/*
 * RxJava consumer that receives login actions from a stream. It sends each one to the attendees
 * presenter's view by wrapping it in a LoginActionConsumer and passing that to withView.
 */
package app.mvp.attendees;

import com.brivivel.android.app.mvp.attendees.AttendeesPresenterImpl;
import com.brivivel.android.app.utils.FlowUtils;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoginActionRouter implements Consumer {
    public final AttendeesPresenterImpl presenter;

    public LoginActionRouter(AttendeesPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        this.presenter.withView(new LoginActionConsumer((FlowUtils.LoginAction) obj));
    }
}
