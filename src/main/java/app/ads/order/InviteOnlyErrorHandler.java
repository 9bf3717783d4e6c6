/*
 * Error-mapping function for an event-join Single: the throwable goes through
 * RxUtils.explainRpcErrors, paired with the server text "Checkin is closed by invitations list"
 * and a localized string loaded from the provider's context, and the result comes back as a failed
 * Single.
 */
package app.ads.order;

import com.brivivel.android.app.model.events.EventJoinResponse;
import com.brivivel.android.app.providers.datasets.AbstractEventsProvider;
import com.brivivel.android.app.utils.rx.RxUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

public final class InviteOnlyErrorHandler implements Function<Throwable, Single<EventJoinResponse>> {
    /**
     * Supplies the Android context used to load the localized invite-list message.
     */
    public final AbstractEventsProvider provider;
    @Override
    public final Single<EventJoinResponse> apply(Throwable error) throws Throwable {
        AbstractEventsProvider provider = this.provider;
        // The null check runs before the context lookup, so a missing provider fails with
        // NullPointerException before getString is reached.
        Objects.requireNonNull(provider);
        // replaces the invitation-list rpc error with a localized message and re-emits it
        return Single.error(RxUtils.explainRpcErrors("Checkin is closed by invitations list",
                provider.context.getString(com.brivivel.confa5qt0s.R.string.error_not_in_invite_list)).apply(error));
    }

    public InviteOnlyErrorHandler(AbstractEventsProvider provider) {
        this.provider = provider;
    }
}
