/*
 * Logs errors from the chat message click handling chain as Timber warnings, keeping the
 * throwable; the stateless INSTANCE is shared.
 */
package app.dormeria;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class ChatClickErrorLogger implements Consumer<Throwable> {
    public static final ChatClickErrorLogger INSTANCE = new ChatClickErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        Timber.w(throwable, "chat message click handler error");
    }
}
