/*
 * Forwards an avatar long press to the host's avatar long-click listener with the host's message
 * and returns its result; with no listener it returns false, leaving the press unconsumed.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class AvatarLongClickForwarder implements View.OnLongClickListener {
    
    public final MessageContainerView host;
    
    public AvatarLongClickForwarder(MessageContainerView host) {
        this.host = host;
    }
    
    @Override
    public boolean onLongClick(View v) {
        MessageItemView.AvatarLongClickListener listener = host.getOnLongClickAvatarListener();
        if (listener != null) {
            return listener.onAvatarLongClick(host.message);
        } else {
            return false;
        }
    }
}
