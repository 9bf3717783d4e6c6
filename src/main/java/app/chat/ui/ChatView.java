/*
 * Shows one conference chat thread, either with everyone or with one participant, and lets the
 * user send to it. The constructor inflates the layout and routes send, back and list-scroll
 * events to this view. loadChat must run before sending: it stores the peer id, sets the title,
 * disables sending when private chat is off, marks each message read and groups consecutive
 * messages into list items. onClick sends trimmed text to the stored id or dismisses the dialog
 * held as listener.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfChatMessage;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.view.ConfChatItem;
import com.zipow.videobox.view.ConfChatListViewOld;

import app.audio.autoconnect.ChatDialog;
import us.zoom.androidlib.util.UIUtil;

public class ChatView extends LinearLayout implements View.OnClickListener, AbsListView.OnScrollListener {
    public Button backButton;
    public Button sendButton;
    public TextView titleView;
    public ConfChatListViewOld chatList;
    public EditText inputBox;
    public long userId;

    public interface Listener {
    }

    public Listener listener;
    public ChatView(Context context) {
        super(context);
        // The layout must be inflated first, because the views looked up next exist only once it
        // is attached to this view.
        inflate(getContext(), R.layout.zm_conf_chat_view, this);

        titleView = findViewById(R.id.txtTitle);
        chatList = findViewById(R.id.chatListView);
        inputBox = findViewById(R.id.edtMessage);
        sendButton = findViewById(R.id.btnSend);
        backButton = findViewById(R.id.btnBack);

        sendButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The scroll listener lets a touch drag close the soft keyboard.
        chatList.setOnScrollListener(this);
    }

    public void loadChat(long userId) {
        this.userId = userId;

        String title;
        // Id 0 stands for the chat with everyone. Any other id is looked up, and an unknown user
        // gives an empty title.
        if (userId == 0) {
            title = getContext().getString(R.string.zm_lbl_everyone);
        } else {
            CmmUser user = ConfMgr.getInstance().getUserById(userId);
            title = user != null ? user.getScreenName() : "";
        }
        titleView.setText(title);

        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();

        // 私聊 进入禁用状态
        if (confContext != null && confContext.isPrivateChatOFF() && userId != 0) {
            sendButton.setEnabled(false);
            inputBox.setHint(R.string.zm_hint_private_chat_disabled);
        }

        long currentUserId = this.userId;
        ConfChatListViewOld view = this.chatList;

        ConfChatItem currentChatItem = null;
        ConfMgr manager = ConfMgr.getInstance();
        // A null array means there are no messages to show, and the list is still refreshed below.
        String[] messageIds = manager.getChatMessagesByUser(currentUserId, false);
        if (messageIds != null) {
            for (int i = 0; i < messageIds.length; ++i) {
                ConfChatMessage chatMessage = manager.getChatMessageItemByID(messageIds[i]);
                if (chatMessage != null) {
                    // Each message is marked read as it is loaded, so opening the thread clears
                    // its unread state.
                    manager.setChatMessageAsReaded(messageIds[i]);
                    // Messages between the same sender and receiver within a minute are merged into one item
                    boolean goodMerge = currentChatItem != null &&
                            (((chatMessage.getTimeStamp() - currentChatItem.i) <= 60000L) &&
                                    (currentChatItem.b == chatMessage.getSenderID()) &&
                                    (currentChatItem.c == chatMessage.getReceiverID()));
                    // Worked case: if currentChatItem.i is 10,000 and the new time stamp is
                    // 65,000, the gap is 55,000 ≤ 60,000, so with matching b and c the text is
                    // appended after a newline. A stamp of 75,000 gives 65,000 and starts a new
                    // item.
                    if (goodMerge && currentChatItem != null) {
                        StringBuilder currentMessageContent = new StringBuilder(currentChatItem.h);
                        currentChatItem.h = currentMessageContent.append("\n").append(chatMessage.getMessageContent()).toString();
                    } else {
                        // A finished group is handed to view.f.a only when a message that cannot
                        // merge arrives.
                        if (currentChatItem != null) {
                            view.f.a(currentChatItem);
                        }
                        currentChatItem = new ConfChatItem(chatMessage);
                    }
                }
            }
        }
        // The loop never flushes the last group, so it is added here.
        if (currentChatItem != null) {
            view.f.a(currentChatItem);
        }
        // The adapter is notified once, after every item has been added.
        view.f.notifyDataSetChanged();
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.btnSend) {
            String msg = inputBox.getText().toString().trim();
            // Text is trimmed first, so input made only of spaces is not sent.
            if (msg.length() == 0) {
                return;
            }

            chatList.b(true);
            // Goes to the id stored by loadChat, which stays 0 until loadChat runs.
            ConfMgr.getInstance().sendChatMessageTo(userId, msg, false, false, 0L);
            inputBox.setText("");
        } else if (viewId == R.id.btnBack) {
            // Without a listener, the back button does nothing.
            if (listener != null) {
                ((ChatDialog) listener).dismiss();
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a finger drag closes the keyboard. Flings and the idle state leave it open.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            UIUtil.closeSoftKeyboard(getContext(), inputBox);
        }
    }

    /**
     * Scroll position changes need no handling here. Only the state changes above matter.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
