/*
 * Forwards a tap on the host's avatar to the host's avatar click listener, passing the host's
 * message; when no listener is set the tap is ignored.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class AvatarClickForwarder implements View.OnClickListener {
    
    public final MessageContainerView host;
    
    public AvatarClickForwarder(MessageContainerView host) {
        this.host = host;
    }
    
    @Override
    public void onClick(View v) {
        MessageItemView.AvatarClickListener listener = host.getOnClickAvatarListener();
        if (listener != null) {
            listener.onAvatarClick(host.message);
        }
    }
}
