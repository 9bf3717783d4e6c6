/*
 * Declares a class whose constructor takes a string and a chat message item but stores neither.
 */
package app.model.contact;

import app.chat.threads.ChatMessageItem;

public class TypedNamedRecord {
    public TypedNamedRecord(String str, ChatMessageItem type) {
    }
}
