/*
 * Sent text message view. It inflates the text-send layout and binds through MessageContentView;
 * it differs from TextReceiveView in its bubble flag and its text color.
 */
package app.chat.message.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.chat.threads.MessageBubbleDrawable;
import app.chat.threads.ChatMessageItem;

import com.brivivel.zoom.R;

public class TextSendView extends MessageContentView {

    public TextSendView(Context context) {
        super(context);
    }

    @Override
    public void inflateLayout() {
        View.inflate(getContext(), R.layout.zm_message_text_send, this);
    }

    @Override
    public void setMessageItem(ChatMessageItem message) {
        super.setMessageItem(message);
    }

    @Override
    public Drawable getMesageBackgroudDrawable() {
        // This reads the bound item, so it relies on setMessageItem having already run.
        return new MessageBubbleDrawable(getContext(), 0, messageItem.groupedWithPrevious, false);
    }

    @Override
    public int getTextColor() {
        // The parent's text color is replaced by the zm_text_on_dark color resource.
        return getResources().getColor(R.color.zm_text_on_dark);
    }


}
