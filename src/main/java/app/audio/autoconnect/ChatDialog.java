package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.chat.ui.ChatView;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The meeting chat as a dialog: a ChatView with the user of the "userId" argument (0, or none, for everyone).
 * The view's back button dismisses it.
 */
public class ChatDialog extends ZMDialogFragment implements ChatView.Listener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChatView chatView = new ChatView(inflater.getContext());
        Bundle args = getArguments();
        chatView.loadChat(args != null ? args.getLong("userId") : 0L);
        chatView.setListener(this);
        return chatView;
    }
}
