/*
 * Callback that hands one stored login action to an attendees view through handleLoginAction;
 * LoginActionRouter builds it and applies it through the presenter's withView.
 */
package app.mvp.attendees;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;
import com.brivivel.android.app.utils.FlowUtils;

public final class LoginActionConsumer implements Consumer {
    public final FlowUtils.LoginAction action;

    public LoginActionConsumer(FlowUtils.LoginAction loginAction) {
        this.action = loginAction;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        ((AttendeesPresenter.View) obj).handleLoginAction(this.action);
    }
}
