/*
 * Shared error handler for posting a comment: it logs the failure as a warning and does not
 * rethrow it.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class PostCommentErrorLogger implements Consumer {
    public static final PostCommentErrorLogger INSTANCE = new PostCommentErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Timber.w(error, "Not commented");
    }
}
