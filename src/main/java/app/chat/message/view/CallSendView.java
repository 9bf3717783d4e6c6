/*
 * Shows a sent call message. It inflates the call-send layout, binds the item through the parent
 * class and then hides the bubble. Its background bubble is built with the same arguments as in
 * TextSendView.
 */
package app.chat.message.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.chat.threads.MessageBubbleDrawable;
import app.chat.threads.ChatMessageItem;

import com.brivivel.zoom.R;

public class CallSendView extends MessageContainerView {

    public CallSendView(Context context) {
        super(context);
    }

    @Override
    public void inflateLayout() {
        View.inflate(getContext(), R.layout.zm_message_call_send, this);
    }

    @Override
    public void setMessageItem(ChatMessageItem messageItem) {
        super.setMessageItem(messageItem);
        // This must follow super.setMessageItem so that hiding is the last visibility change
        // applied to the bubble.
        bubble.setVisibility(GONE);
    }

    @Override
    public Drawable getMesageBackgroudDrawable() {
        return new MessageBubbleDrawable(getContext(), 0, messageItem.groupedWithPrevious, false);
    }
}
