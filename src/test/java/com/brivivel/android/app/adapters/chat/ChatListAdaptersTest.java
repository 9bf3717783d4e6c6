package com.brivivel.android.app.adapters.chat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.adapters.Rows;
import com.brivivel.android.app.adapters.chat.channels.ChannelListAdapter;
import com.brivivel.android.app.adapters.chat.channels.ChannelListItem;
import com.brivivel.android.app.adapters.chat.channels.EventChannel;
import com.brivivel.android.app.adapters.chat.conversations.ConversationListAdapter;
import com.brivivel.android.app.adapters.chat.conversations.ConversationListItem;
import com.brivivel.android.app.fragments.chat.ChannelsFragment;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.mvp.PresentersTest;
import com.brivivel.android.app.mvp.ViewCalls;
import com.brivivel.android.app.mvp.chat.ChannelListPresenter;
import com.brivivel.android.app.utils.ConversationHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job 29: the channel and conversation lists bind each kind of row; taps on a row and its menu reach their listeners. */
@RunWith(RobolectricTestRunner.class)
public class ChatListAdaptersTest {

    private StageScreens stage;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        stage = new StageScreens();
    }

    @After
    public void tearDown() {
        stage.stop();
    }

    private kotlin.jvm.functions.Function1<Conversation, kotlin.Unit> hear(String what) {
        return conversation -> {
            heard.add(what + " " + conversation.getDescription().getTitle());
            return kotlin.Unit.INSTANCE;
        };
    }

    @Test
    public void channelAndConversationRowsBindAndReachTheirListeners() throws Exception {
        stage.feature("ev1-schedule");
        PresentersTest.signIn();
        ChannelsFragment screen = new ChannelsFragment();
        stage.stage.inject(screen);
        ViewCalls calls = new ViewCalls();
        ChannelListPresenter presenter = screen.channelsPresenter;
        presenter.attachView(calls.view(ChannelListPresenter.View.class));
        List<ChannelListItem> items = PresentersTest.channels(presenter, calls);
        ConversationHelper general = ((EventChannel) items.get(1)).getConversationHelper();
        ConversationHelper questions = ((EventChannel) items.get(2)).getConversationHelper();

        Rows rows = new Rows();
        ChannelListAdapter channels = new ChannelListAdapter();
        channels.setConversationClickListener(hear("open"));
        channels.setMuteClickListener(hear("mute"));
        channels.setLeaveClickListener(hear("leave"));
        channels.swap(Arrays.asList(items.get(0), new ChannelListItem.JoinedChannelItem(general),
                new ChannelListItem.ClosedChannelItem(questions), items.get(2), new ChannelListItem.ProgressItem(32)), true);
        rows.show(channels);
        assertEquals(Arrays.asList("Other channels", "General | Mute channel | Leave channel", "Questions | Leave channel",
                "Questions", ""), rows.texts());
        rows.tap(1, R.id.content_view);
        rows.tap(1, R.id.menu_item_mute);
        rows.tap(2, R.id.menu_item_leave);
        rows.tap(3, R.id.content_view);
        assertEquals(Arrays.asList("open General", "mute General", "leave Questions", "open Questions"), heard);

        heard.clear();
        ConversationListAdapter conversations = new ConversationListAdapter();
        conversations.setConversationClickListener(hear("open"));
        conversations.setMuteClickListener(hear("mute"));
        conversations.setDeleteClickListener(hear("delete"));
        conversations.swap(Arrays.asList(new ConversationListItem.ConversationItem(general),
                new ConversationListItem.ProgressItem(32)), true);
        Rows conversationRows = new Rows().show(conversations);
        assertEquals(Arrays.asList("General | Mute conversation | Remove", ""), conversationRows.texts());
        conversationRows.tap(0, R.id.content_view);
        conversationRows.tap(0, R.id.menu_item_mute);
        conversationRows.tap(0, R.id.menu_item_delete);
        assertEquals(Arrays.asList("open General", "mute General", "delete General"), heard);
    }
}
