package app.chat.message.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.threads.ChatMessageItem;
import app.chat.threads.MessageItemView;

import com.brivivel.zoom.R;

/**
 * A message row whose content the subclass inflates: a header (time), the sender line, the bubble with the
 * content, a voice icon for voice messages, a sending progress and a state indicator (failed, unread).
 */
public abstract class BaseMessageView extends MessageItemView {
    public View headerView;
    public View senderInfoView;
    public TextView messageBody;
    public ImageView voiceIcon;
    public View sendingProgress;
    public ImageView statusImage;
    private boolean inflated;

    public BaseMessageView(Context context) {
        super(context);
    }

    public abstract void inflateContent();

    public abstract Drawable getMesageBackgroudDrawable();

    /** Looks up the row's parts after inflation. */
    public void bindViews() {
        headerView = findViewById(R.id.panelHeader);
        senderInfoView = findViewById(R.id.txtScreenName);
        messageBody = findViewById(R.id.txtMessage);
        voiceIcon = findViewById(R.id.imgVoice);
        sendingProgress = findViewById(R.id.progressBar1);
        statusImage = findViewById(R.id.imgStatus);
    }

    @Override
    public void initView() {
        if (inflated) {
            return;
        }
        inflated = true;
        inflateContent();
        bindViews();
    }

    /** Shows or hides the state image with this drawable. */
    public void setStateIndicator(boolean visible, int drawable) {
        if (statusImage == null) {
            return;
        }
        statusImage.setVisibility(visible ? VISIBLE : GONE);
        if (drawable != 0) {
            statusImage.setImageResource(drawable);
        }
    }

    @Override
    public void setMessageItem(ChatMessageItem item) {
        initView();
        super.setMessageItem(item);
        if (messageBody != null) {
            messageBody.setText(item.message);
            messageBody.setBackground(getMesageBackgroudDrawable());
        }
    }
}
