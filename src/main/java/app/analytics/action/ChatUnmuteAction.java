/*
 * Holds a chat id and forwards it to the supplied Logbook.Book's chat-unmute logging call whenever
 * apply runs.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class ChatUnmuteAction implements Logbook.Action {

    public final String chatId;

    public ChatUnmuteAction(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logChatUnmute(chatId);
    }
}
