/*
 * Forwards a tap on an avatar to the avatar-click callback the owning MessageItemView holds at
 * click time, with its current message item; with no callback set, the tap does nothing.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class AvatarClickListener implements View.OnClickListener {
    public final MessageItemView owner;

    public AvatarClickListener(MessageItemView timelineItemView) {
        owner = timelineItemView;
    }

    @Override
    public void onClick(View v) {
        MessageItemView.AvatarClickListener listener = owner.getOnClickAvatarListener();
        if (listener != null) {
            listener.onAvatarClick(owner.messageItem);
        }
    }
}
