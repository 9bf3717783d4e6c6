/*
 * Forwards a tap on a GiphyMessageView's status icon to its status-image callback, passing the
 * current message item.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class StatusImageClickListener implements View.OnClickListener {

    public final GiphyMessageView messageView;

    public StatusImageClickListener(GiphyMessageView messageView) {
        this.messageView = messageView;
    }

    @Override
    public void onClick(View view) {
        // The callback is looked up on each tap, so a missing callback just means nothing happens.
        MessageItemView.OnStatusImageClickListener listener = messageView.getOnClickStatusImageListener();
        if (listener != null) {
            listener.onStatusImageClick(messageView.messageItem);
        }
    }
}
