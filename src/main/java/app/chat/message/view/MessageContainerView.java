package app.chat.message.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.threads.ChatMessageItem;
import app.chat.threads.MessageItemView;

import com.brivivel.zoom.R;
import com.zipow.videobox.view.AvatarView;

/**
 * A message row: the sender's avatar and name beside a bubble that holds the content, and a status image for a
 * message that failed to send. The subclass inflates its layout and gives the bubble's background.
 */
public abstract class MessageContainerView extends MessageItemView {
    /** The message shown, as the click forwarders read it. */
    public ChatMessageItem message;
    public View bubble;
    public TextView messageBody;
    public AvatarView avatarView;
    public TextView screenNameView;
    public ImageView statusImage;
    private boolean inflated;

    public MessageContainerView(Context context) {
        super(context);
    }

    public abstract void inflateLayout();

    public abstract Drawable getMesageBackgroudDrawable();

    /** The colour of the message text. */
    public int getTextColor() {
        return messageBody == null ? 0 : messageBody.getCurrentTextColor();
    }

    @Override
    public void initView() {
        if (inflated) {
            return;
        }
        inflated = true;
        inflateLayout();
        bubble = findViewById(R.id.panelMessage);
        messageBody = findViewById(R.id.txtMessage);
        avatarView = findViewById(R.id.avatarView);
        screenNameView = findViewById(R.id.txtScreenName);
        statusImage = findViewById(R.id.imgStatus);
        if (bubble != null) {
            bubble.setOnClickListener(new MessageClickForwarder(this));
            bubble.setOnLongClickListener(new ContextMenuLongClickListener(this));
        }
        if (avatarView != null) {
            avatarView.setOnClickListener(new AvatarClickForwarder(this));
            avatarView.setOnLongClickListener(new AvatarLongClickForwarder(this));
        }
        if (statusImage != null) {
            statusImage.setOnClickListener(new StatusImageClickForwarder(this));
        }
    }

    /** Shows the message: its text, the bubble, the sender (for others' messages), the failed-send mark. */
    @Override
    public void setMessageItem(ChatMessageItem item) {
        initView();
        super.setMessageItem(item);
        message = item;
        if (messageBody != null) {
            messageBody.setText(item.message);
            messageBody.setTextColor(getTextColor());
        }
        if (bubble != null) {
            bubble.setBackground(getMesageBackgroudDrawable());
        }
        if (screenNameView != null) {
            screenNameView.setVisibility(item.isSelfMessage() || item.groupedWithPrevious ? GONE : VISIBLE);
        }
        if (avatarView != null) {
            avatarView.setVisibility(item.groupedWithPrevious ? INVISIBLE : VISIBLE);
        }
        if (statusImage != null) {
            statusImage.setVisibility(item.messageState == 4 ? VISIBLE : GONE);
        }
    }
}
