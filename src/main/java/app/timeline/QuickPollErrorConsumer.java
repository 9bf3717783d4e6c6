/*
 * Logs a voting failure at warning level together with its throwable, using one shared stateless
 * INSTANCE. Each item must be a Throwable, because it is cast before logging.
 */
package app.timeline;

import com.brivivel.android.app.adapters.timeline.PollItemViewHolder;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class QuickPollErrorConsumer implements Consumer {

    public static final QuickPollErrorConsumer INSTANCE = new QuickPollErrorConsumer();

    public QuickPollErrorConsumer() {
    }

    @Override
    public final void accept(Object data) {
        String prefix = PollItemViewHolder.PREFIX;
        Timber.w(((Throwable)data), "Error while voting");
    }
}
