/*
 * Holds a chat id and forwards it to the supplied Logbook.Book's chat-picture-edit logging call
 * when apply runs.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class ChatEditPictureAction implements Logbook.Action {

    public final String chatId;

    public ChatEditPictureAction(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logChatEditPicture(chatId);
    }
}
