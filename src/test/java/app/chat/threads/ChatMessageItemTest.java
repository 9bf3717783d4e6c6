/*
 * Builds message rows through ChatMessageItem's factories: createFromMessage classifies an SDK
 * message into a type, createView makes the row class for that type, and bindViewHolder fills the
 * row and wires its clicks back to the item. The loading item added while older messages load has
 * no regular view and gets its row from createExtraView. The last test lays out template buttons
 * with a right-to-left default locale.
 */
package app.chat.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.message.view.MessageContainerView;
import app.chat.message.view.TextReceiveView;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A message of the SDK's chat session shows as a row of the message list, and the row reports clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatMessageItemTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void receivedMessageShowsAsTextRowThatReportsClicks() {
        // The sender is not the current user, so createFromMessage must classify this as a
        // received text.
        ZoomMessage sdkMessage = new ZoomMessage("m1", "bob@chat", "hello there", 1000L, null);
        ChatMessageItem item = ChatMessageItem.createFromMessage(sdkMessage, "session-1",
                PTApp.getInstance().getZoomMessenger(), false, false, context, null, null);
        assertEquals(ChatMessageItem.TYPE_TEXT_RECEIVE, item.messageType);
        assertFalse(item.isSelfMessage());

        // createView picks the row class from the type alone, so a received text yields a
        // TextReceiveView.
        MessageItemView row = ChatMessageItem.createView(context, item.messageType);
        assertTrue(row instanceof TextReceiveView);
        // initView runs before binding so the body and bubble views exist to be filled.
        row.initView();
        List<ChatMessageItem> clicked = new ArrayList<>();
        // The cast is needed because setOnClickMessageListener accepts any object and keeps it
        // only when it implements MessageListener, as the next test shows.
        row.setOnClickMessageListener((MessageItemView.MessageListener) clicked::add);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row for
        // binding.
        item.bindViewHolder(new RecyclerView.ViewHolder(row) { });

        MessageContainerView shown = (MessageContainerView) row;
        assertEquals("hello there", shown.messageBody.getText().toString());
        // A click on the bubble must report the bound item itself, exactly once.
        shown.bubble.performClick();
        assertEquals(1, clicked.size());
        assertSame(item, clicked.get(0));
    }

    @Test
    public void listenerWithoutTheRoleIsNotKept() {
        MessageItemView row = ChatMessageItem.createView(context, ChatMessageItem.TYPE_TEXT_SEND);
        // A plain Object lacks the listener role, so it is dropped and the getter returns null.
        row.setOnClickMessageListener(new Object());
        assertNull(row.getOnClickMessageListener());
    }

    @Test
    public void loadingRowHasNoMessageView() {
        // The loading row is marked as an extra item, a type createView has no message row for.
        ChatMessageItem loading = ChatMessageItem.createLoadingItem(5000L);
        assertTrue(loading.isExtraItem);
        assertNull(ChatMessageItem.createView(context, loading.messageType));
    }

    /** The loading row the list adds while older messages load gets its view from the extra-view factory. */
    @Test
    public void loadingRowExtraViewShowsProgress() {
        ChatMessageItem loading = ChatMessageItem.createLoadingItem(5000L);
        // createExtraView serves the extra types and must give a row that contains the progress
        // bar.
        MessageItemView row = ChatMessageItem.createExtraView(context, loading.messageType);
        assertNotNull("no view for the loading row", row);
        assertNotNull(row.findViewById(com.brivivel.zoom.R.id.progressBar));
    }

    /** A message's template buttons, in a right-to-left language, end at the row's right padding. */
    @Test
    public void templateButtonsRightToLeftEndAtTheRightPadding() {
        Locale before = Locale.getDefault();
        // The locale changes only around the constructor and is restored in finally, so the
        // direction is taken at construction and later tests keep their locale.
        Locale.setDefault(new Locale("he"));
        TemplateActionView buttons;
        try {
            buttons = new TemplateActionView(context);
        } finally {
            Locale.setDefault(before);
        }
        // Left padding 30 and right padding 10 differ so the assert can tell which edge the button
        // aligns to.
        buttons.setPadding(30, 0, 10, 0);
        View button = new View(context);
        buttons.addView(button, new ViewGroup.MarginLayoutParams(100, 40));
        buttons.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        buttons.layout(0, 0, 400, buttons.getMeasuredHeight());
        // Width 400 minus right padding 10 gives 390; left-to-right placement would instead put
        // the right edge at 30 + 100 = 130.
        assertEquals(390, button.getRight());
    }
}
