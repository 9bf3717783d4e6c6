/*
 * Click listener that closes the chat participant fragment.
 */
package app.chat.listeners;

import android.view.View;

import com.brivivel.android.app.fragments.chat.ChatParticipantFragment;

public final class CloseChatParticipantClickListener implements View.OnClickListener {

    public final ChatParticipantFragment fragment;

    public CloseChatParticipantClickListener(ChatParticipantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Delegates entirely to the fragment, so any close logic lives in closeFragment().
        fragment.closeFragment();
    }
}
