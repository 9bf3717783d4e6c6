package app.chat.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zipow.videobox.view.ConfChatItem;

import app.widget.ActionItem;

/**
 * A row of the meeting chat list (ConfChatAdapter): a message (ChatTextItemView), or a line of the meeting
 * itself (ChatOtherItemView). Its menu copies the message text (action 0).
 */
public abstract class ChatItemView extends LinearLayout {
    public final TextView messageView;
    public String messageText;

    /** An action of the row's menu. */
    public static class MenuItem extends ActionItem {
        public MenuItem(int action, String label) {
            super(action, label);
        }
    }

    protected ChatItemView(Context context) {
        super(context);
        messageView = new TextView(context);
        addView(messageView);
    }

    public void setChatItem(ConfChatItem item) {
        messageText = item.h;
        messageView.setText(item.h);
    }

    /** A chat message. */
    public static class ChatTextItemView extends ChatItemView {
        public ChatTextItemView(Context context) {
            super(context);
        }
    }

    /** A line of the meeting itself, centred. */
    public static class ChatOtherItemView extends ChatItemView {
        public ChatOtherItemView(Context context) {
            super(context);
            setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }
}
