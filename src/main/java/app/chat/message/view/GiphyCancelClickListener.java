/*
 * Sends a tap on a GiphyMessageView's cancel button to that view's gif-button callback, together
 * with its current message item and the tapped view.
 */
package app.chat.message.view;

import android.view.View;

import app.chat.threads.MessageItemView;

public class GiphyCancelClickListener implements View.OnClickListener {

    public final GiphyMessageView messageView;

    public GiphyCancelClickListener(GiphyMessageView messageView) {
        this.messageView = messageView;
    }

    @Override
    public void onClick(View view) {
        // The send and shuffle buttons use this same callback, so the receiver tells the buttons
        // apart by the view passed in.
        MessageItemView.OnGiphyButtonClickListener listener = messageView.getmOnClickGiphyBtnListener();
        if (listener != null) {
            listener.onGiphyButtonClick(messageView.messageItem, view);
        }
    }
}
