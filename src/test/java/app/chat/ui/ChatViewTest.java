/*
 * Joins a meeting through the ConfMgr singleton before each test and leaves it after, so each test
 * starts with an empty meeting chat. Each test loads chat 0, titled Everyone, into a ChatView and
 * sends through its input box and send button. Results are read back from the SDK's stored
 * messages or from a second ChatView, which rebuilds its list from the SDK.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ListAdapter;

import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.view.ConfChatItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A message typed in the meeting chat goes to the SDK's chat and shows in the chat list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void joinMeeting() {
        ConfMgr.getInstance().startConference(123456789L, "Ada");
    }

    @After
    public void leaveMeeting() {
        ConfMgr.getInstance().leaveConference();
    }

    @Test
    public void typedMessageIsSentAndListed() {
        ChatView chat = new ChatView(context);
        chat.loadChat(0L);
        assertEquals("Everyone", chat.titleView.getText().toString());

        // Surrounding spaces must be trimmed: the listed text lacks them, and the box is cleared
        // after sending.
        chat.inputBox.setText("  hello all  ");
        chat.sendButton.performClick();

        assertEquals("", chat.inputBox.getText().toString());
        assertEquals(1, ConfMgr.getInstance().getChatMessagesByUser(0L, false).length);

        // A new ChatView on chat 0 shows the message was stored in the SDK, not only added to the
        // first view's list.
        ChatView reopened = new ChatView(context);
        reopened.loadChat(0L);
        ListAdapter rows = reopened.chatList.getAdapter();
        assertEquals(1, rows.getCount());
        assertEquals("hello all", ((ConfChatItem) rows.getItem(0)).h);
    }

    @Test
    public void blankInputSendsNothing() {
        ChatView chat = new ChatView(context);
        chat.loadChat(0L);
        // Whitespace-only input trims to empty and must add no message.
        chat.inputBox.setText("   ");
        chat.sendButton.performClick();
        assertEquals(0, ConfMgr.getInstance().getChatMessagesByUser(0L, false).length);
    }

    @Test
    public void messagesWithinAMinuteFromOneSenderMergeIntoOneRow() {
        ChatView chat = new ChatView(context);
        chat.loadChat(0L);
        chat.inputBox.setText("one");
        chat.sendButton.performClick();
        chat.inputBox.setText("two");
        // Two quick sends from one sender fall within a minute, so the list joins them with a
        // newline into one row.
        chat.sendButton.performClick();

        ChatView reopened = new ChatView(context);
        reopened.loadChat(0L);
        assertEquals(1, reopened.chatList.getAdapter().getCount());
        assertEquals("one\ntwo", ((ConfChatItem) reopened.chatList.getAdapter().getItem(0)).h);
    }
}
