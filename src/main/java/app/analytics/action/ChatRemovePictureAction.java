/*
 * Holds a chat id and forwards it unchanged to the supplied Logbook.Book's chat-picture-removal
 * logging call whenever apply runs.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class ChatRemovePictureAction implements Logbook.Action {

    public final String chatId;

    public ChatRemovePictureAction(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logChatRemovePicture(chatId);
    }
}
