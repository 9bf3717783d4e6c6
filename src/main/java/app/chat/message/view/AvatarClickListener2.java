/*
 * Forwards a tap on an avatar to the avatar callback of its MessageContentView, passing that
 * view's current message item.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class AvatarClickListener2 implements View.OnClickListener {

    public final MessageContentView messageView;

    public AvatarClickListener2(MessageContentView messageView) {
        this.messageView = messageView;
    }

    @Override
    public void onClick(View view) {
        // The callback is fetched on each click, so one set after construction still applies; if
        // none is set the tap does nothing.
        MessageItemView.AvatarClickListener listener = messageView.getOnClickAvatarListener();
        if (listener != null) {
            listener.onAvatarClick(messageView.messageItem);
        }
    }
}
