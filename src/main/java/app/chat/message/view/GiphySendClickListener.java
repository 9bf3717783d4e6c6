/*
 * Sends a tap on a GiphyMessageView's send button to that view's gif-button callback, together
 * with its current message item and the tapped view.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class GiphySendClickListener implements View.OnClickListener {

    public final GiphyMessageView messageView;

    public GiphySendClickListener(GiphyMessageView messageView) {
        this.messageView = messageView;
    }

    @Override
    public void onClick(View view) {
        // The cancel and shuffle buttons share this callback, so the tapped view passed along is
        // what identifies the send button.
        MessageItemView.OnGiphyButtonClickListener listener = messageView.getmOnClickGiphyBtnListener();
        if (listener != null) {
            listener.onGiphyButtonClick(messageView.messageItem, view);
        }
    }
}
