/*
 * Turns a long press on a message into a context-menu request to its MessageContainerView's
 * callback, passing the pressed view and the current item.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class ContextMenuLongClickListener2 implements View.OnLongClickListener {

    public final MessageContainerView messageView;

    public ContextMenuLongClickListener2(MessageContainerView messageView) {
        this.messageView = messageView;
    }

    @Override
    public boolean onLongClick(View view) {
        MessageItemView.OnContextMenuListener listener = messageView.getOnShowContextMenuListener();
        if (listener != null) {
            // The callback's result decides whether the long press is consumed; with no callback
            // false is returned, so Android treats it as unhandled.
            return listener.onContextMenu(view, messageView.messageItem);
        }
        return false;
    }
}
