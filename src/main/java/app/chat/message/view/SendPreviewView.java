/*
 * Preview for sent messages: inflates the send-preview layout into itself and builds its bubble
 * background, where only the item's groupedWithPrevious flag varies and the other arguments stay
 * fixed.
 */
package app.chat.message.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.chat.threads.MessageBubbleDrawable;

import com.brivivel.zoom.R;

public class SendPreviewView extends PreviewBaseView {
    public SendPreviewView(Context context) {
        super(context);
    }

    @Override
    public void inflateContent() {
        inflate(getContext(), R.layout.zm_message_preview_send, this);
    }
    
    @Override
    public Drawable getMesageBackgroudDrawable() {
        return new MessageBubbleDrawable(getContext(),
                0,
                messageItem.groupedWithPrevious,
                false,
                false);
    }
}
