/*
 * Forwards a long press to the host's avatar long-click listener, the same one
 * AvatarLongClickForwarder uses, with the host's message; returns its result, or false when none
 * is set.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class RelayLongClickForwarder implements View.OnLongClickListener {
    public final MessageContainerView host;
    
    public RelayLongClickForwarder(MessageContainerView host) {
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
