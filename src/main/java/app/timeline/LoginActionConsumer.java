/*
 * Receives login actions from a reactive stream and switches the activity's content to the
 * destination FlowUtils resolves for each one. Each item must be a FlowUtils.LoginAction, because
 * it is cast before it is resolved.
 */
package app.timeline;

import com.brivivel.android.app.adapters.timeline.TimelineLoginViewHolder;
import com.brivivel.android.app.utils.FlowUtils;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoginActionConsumer implements Consumer {

    public final TimelineLoginViewHolder holder;

    public LoginActionConsumer(TimelineLoginViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object action) {
        this.holder.getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity().contentSwitcher()
                .switchContent(FlowUtils.resolveLoginAction((FlowUtils.LoginAction) action));
    }
}
