package app.chat.threads;

import android.content.Context;

/** What the reaction emoji dialog is opened with: the message, where it sits on screen, and who hears the pick. */
public class ReactionEmojiConfig {
    public Context context;
    public ReactionEmojiDialog.Listener listener;
    /** The message reacted to (a ChatMessageItem gets a preview). */
    public Object message;
    /** The top and bottom (px) of the message row the dialog opens over. */
    public int anchorTop;
    public int anchorBottom;
}
