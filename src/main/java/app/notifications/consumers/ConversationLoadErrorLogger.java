/*
 * Logs conversation load failures at debug level with the throwable attached; the one shared
 * INSTANCE holds no state and can be reused.
 */
package app.notifications.consumers;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class ConversationLoadErrorLogger implements Consumer<Throwable> {

    public static final ConversationLoadErrorLogger INSTANCE = new ConversationLoadErrorLogger();

    @Override
    public void accept(Throwable error) {
        Timber.d(error, "Conversation load error");
    }
}
