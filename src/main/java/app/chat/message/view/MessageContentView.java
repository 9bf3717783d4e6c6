package app.chat.message.view;

import android.content.Context;

/** A message row whose bubble holds the message text. */
public abstract class MessageContentView extends MessageContainerView {

    public MessageContentView(Context context) {
        super(context);
    }
}
