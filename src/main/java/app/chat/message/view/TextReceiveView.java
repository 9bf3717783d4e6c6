/*
 * Received text message view. It inflates the text-receive layout, binds through
 * MessageContentView unchanged, and builds its bubble background from the item's grouped flag.
 */
package app.chat.message.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.chat.threads.MessageBubbleDrawable;
import app.chat.threads.ChatMessageItem;

import com.brivivel.zoom.R;

public class TextReceiveView extends MessageContentView {

    public TextReceiveView(Context context) {
        super(context);
    }

    @Override
    public void inflateLayout() {
        View.inflate(getContext(), R.layout.zm_message_text_receive, this);
    }

    @Override
    public void setMessageItem(ChatMessageItem message) {
        super.setMessageItem(message);
    }

    @Override
    public Drawable getMesageBackgroudDrawable() {
        // The last argument is true here and false in TextSendView; that is the only difference in
        // how the two bubbles are built.
        return new MessageBubbleDrawable(getContext(), 0, messageItem.groupedWithPrevious, true);
    }


}
