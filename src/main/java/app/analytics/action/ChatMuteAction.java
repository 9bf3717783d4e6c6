/*
 * Holds a chat id and passes it to the supplied Logbook.Book's chat-mute logging call whenever
 * apply runs.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class ChatMuteAction implements Logbook.Action {

    public final String chatId;

    public ChatMuteAction(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logChatMute(chatId);
    }
}
