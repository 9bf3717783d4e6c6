/*
 * Shared error consumer that logs any throwable at warning level with a fixed feature search
 * message and takes no other action.
 */
package app.fragments.handlers;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class SearchListenErrorLogger implements Consumer<Throwable> {
    public static final SearchListenErrorLogger INSTANCE = new SearchListenErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        Timber.w(throwable, "some error during listening for feature search");
    }
}
