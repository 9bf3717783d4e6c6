/*
 * Sends a tap on a GiphyMessageView's shuffle button to that view's gif-button callback, together
 * with its current message item and the tapped view.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class GiphyShuffleClickListener implements View.OnClickListener {

    public final GiphyMessageView messageView;

    public GiphyShuffleClickListener(GiphyMessageView messageView) {
        this.messageView = messageView;
    }

    @Override
    public void onClick(View view) {
        // The send and cancel buttons share this callback, so the tapped view passed along is what
        // identifies the shuffle button.
        MessageItemView.OnGiphyButtonClickListener listener = messageView.getmOnClickGiphyBtnListener();
        if (listener != null) {
            listener.onGiphyButtonClick(messageView.messageItem, view);
        }
    }
}
