/*
 * Shows a system message as plain text: the constructor inflates the layout and finds the text
 * view, and setMessageItem copies the item's message into it, with null shown as empty text.
 */
package app.chat.message.view;

import android.content.Context;
import android.graphics.Rect;
import android.widget.TextView;

import app.chat.threads.ChatMessageItem;
import app.chat.threads.MessageItemView;

import com.brivivel.zoom.R;

/**
 * 系统消息视图
 * 
 */
public class SystemMessageView extends MessageItemView {

    public TextView messageText;

    public SystemMessageView(Context context) {
        super(context);
        inflate(getContext(), R.layout.zm_message_system, this);
        messageText = (TextView) findViewById(R.id.txtMessage);
    }

    private void setMessage(CharSequence content) {
        if (messageText != null) {
            if (content != null)
                messageText.setText(content);
            else
                messageText.setText("");
        }
    }

    @Override
    public void setMessageItem(ChatMessageItem messageItem) {
        setMessage(messageItem.message);
       
    }

    /**
     * No on-screen rectangle is reported for system messages; callers receive null.
     */
    @Override
    public Rect getMessageLocationOnScreen() {
        return null;
    }

    /**
     * Selection state does not change how a system message looks.
     */
    @Override
    public void updateItemState(ChatMessageItem item, boolean isSelected) {
        
    }

    @Override
    public ChatMessageItem getMessageItem() {
        return null;
    }


}
