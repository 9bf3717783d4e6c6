/*
 * Maps any BaseSocialContentAdapter.UpdateRequest to the shared RxNotification.NOTIFICATION,
 * dropping the request's content, so update requests can drive streams that need only a signal.
 */
package app.guide.handlers;

import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.functions.Function;

public final class UpdateRequestNotificationFunction implements Function {

    public static final UpdateRequestNotificationFunction INSTANCE = new UpdateRequestNotificationFunction();

    @Override
    public final Object apply(Object obj) {
        BaseSocialContentAdapter.UpdateRequest updateRequest = (BaseSocialContentAdapter.UpdateRequest)obj;
        return RxNotification.NOTIFICATION;
    }
}
