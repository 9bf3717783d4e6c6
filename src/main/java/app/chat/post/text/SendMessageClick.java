/*
 * Forwards a click to the send fragment's sendMessage. The clicked view is ignored.
 */
package app.chat.post.text;

import android.view.View;

import com.brivivel.android.app.fragments.create_post.SendMessageFragment;

public final class SendMessageClick implements View.OnClickListener {
    public final SendMessageFragment fragment;

    public SendMessageClick(SendMessageFragment sendMessageFragment) {
        this.fragment = sendMessageFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.sendMessage();
    }
}
