/*
 * Tells an event card view that a complete profile is required, passing along the login action
 * captured when the consumer was built.
 */
package app.events.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.events.EventCardPresenter;
import com.brivivel.android.app.utils.FlowUtils;

public final class CompleteProfileConsumer implements Consumer {

    public final FlowUtils.LoginAction login;

    @Override
    public void accept(Object view) {
        ((EventCardPresenter.View) view).onCompleteProfileRequired(login);
    }

    public CompleteProfileConsumer(FlowUtils.LoginAction login) {
        this.login = login;
    }
}
