/*
 * Turns a long press into a context-menu request to the owning MessageItemView's listener, passing
 * the view and its message item. The listener's result decides whether the press is consumed, and
 * without a listener it returns false.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class ContextMenuLongClickListener implements View.OnLongClickListener {
    public final MessageItemView owner;

    public ContextMenuLongClickListener(MessageItemView timelineItemView) {
        owner = timelineItemView;
    }

    @Override
    public boolean onLongClick(View v) {
        if (owner.getOnShowContextMenuListener() != null) {
            return owner.getOnShowContextMenuListener().onContextMenu(owner, owner.messageItem);
        }
        return false;
    }
}
