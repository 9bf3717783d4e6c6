/*
 * Dialog button callback that makes the chat details presenter leave the conversation.
 */
package app.chat.listeners;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.fragments.chat.ChatDetailsFragment;

public final class ChatDetailsDialogCallback implements MaterialDialog.SingleButtonCallback {

    public final ChatDetailsFragment fragment;

    public ChatDetailsDialogCallback(ChatDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final MaterialDialog materialDialog, DialogAction dialogAction) {
        // dialogAction is not checked, so this runs for whichever button the callback is
        // registered on.
        fragment.presenter.leaveConversation();
    }
}
