package app.audio.autoconnect;

import android.os.Bundle;
import android.view.View;

import com.zipow.videobox.confapp.SdkConfUIBridge;

import app.chat.ui.ChatView;

/**
 * The meeting's chat screen, hosted by SimpleInMeetingActivity: the meeting chat's view (ChatDialog's ChatView, with
 * everyone unless the arguments name a user), where the user reads the meeting's messages and sends one. A message
 * received or sent reloads the list.
 */
public class ChatFragment extends ChatDialog {
    private final SdkConfUIBridge.ISDKConfUIListener chatListener = new SdkConfUIBridge.SimpleSDKConfUIListener() {
        @Override
        public boolean onChatMessageReceived(String guid, long msgId, String senderName, long senderId, String receiverName, String content, long time) {
            getEventTaskManager().d("onChatMessageReceived", new ReloadAction(ChatFragment.this, "onChatMessageReceived"), true);
            return true;
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SdkConfUIBridge.getInstance().addListener(chatListener);
    }

    @Override
    public void onDestroyView() {
        SdkConfUIBridge.getInstance().removeListener(chatListener);
        super.onDestroyView();
    }

    /** The view's back button closes the screen. */
    @Override
    public void dismiss() {
        finishFragment(true);
    }

    /** Lists the chat messages again, as they stand now. */
    public void reload() {
        ChatView chat = (ChatView) getView();
        if (chat != null) {
            chat.chatList.f.clear();
            chat.loadChat(chat.getUserId());
        }
    }
}
