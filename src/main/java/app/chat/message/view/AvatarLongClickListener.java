/*
 * Forwards a long press on an avatar to the owning MessageItemView's current long-click callback
 * with its message item. That callback's result is returned, and without a callback false is
 * returned, so the press is not consumed.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class AvatarLongClickListener implements View.OnLongClickListener {
    public final MessageItemView owner;

    public AvatarLongClickListener(MessageItemView timelineItemView) {
        owner = timelineItemView;
    }

    @Override
    public boolean onLongClick(View v) {
        MessageItemView.AvatarLongClickListener listener = owner.getOnLongClickAvatarListener();
        if (listener != null) {
            return listener.onAvatarLongClick(owner.messageItem);
        }
        return false;
    }
}
