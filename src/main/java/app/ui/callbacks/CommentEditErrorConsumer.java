/*
 * Shared Rx error callback that logs a failed comment edit as a warning with the throwable
 * attached, without telling the user.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class CommentEditErrorConsumer implements Consumer {
    public static final CommentEditErrorConsumer INSTANCE = new CommentEditErrorConsumer();

    @Override
    public void accept(Object obj) {
        Timber.w((Throwable) obj, "Not edited");
    }
}
