/*
 * Forwards a tap to the host's message click listener together with the host's message; when that
 * listener is null the tap does nothing at all.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class MessageClickForwarder implements View.OnClickListener {

    public final MessageContainerView host;

    public MessageClickForwarder(MessageContainerView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        MessageItemView.MessageListener listener = host.getOnClickMessageListener();
        if (listener != null) {
            listener.onMessageClicked(host.message);
        }
    }
}
