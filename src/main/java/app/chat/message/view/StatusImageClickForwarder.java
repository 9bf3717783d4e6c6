/*
 * Forwards a tap on the status image to the host's status-image click listener with the host's
 * message; nothing happens when that listener is null.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class StatusImageClickForwarder implements View.OnClickListener {
    public final MessageContainerView host;
    
    public StatusImageClickForwarder(MessageContainerView host) {
        this.host = host;
    }
    
    @Override
    public void onClick(View v) {
        MessageItemView.OnStatusImageClickListener listener = host.getOnClickStatusImageListener();
        if (listener != null) {
            listener.onStatusImageClick(host.message);
        }
    }
}
