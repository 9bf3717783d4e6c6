package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.AppRun;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.slidingmenu.NavigationFragment;
import com.brivivel.android.app.gcm.FcmIntentService;
import com.brivivel.android.app.model.chat.messages.TextMessage;
import com.brivivel.android.app.utils.IntentUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;

/** Job 29: the event's chat screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    private StageScreens stage;

    @Before
    public void setUp() throws Exception {
        stage = new StageScreens();
        AppRun.signIn("ada@events.example", "ada-secret");
    }

    @After
    public void tearDown() {
        stage.stop();
    }

    /** A message sent in a channel, opened from the event's menu and joined, shows in it. */
    @Test
    public void aMessageSentInAChannelShowsInIt() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, IntentUtils.createOpenEventIntent(
                RuntimeEnvironment.getApplication(), stage.appId, StageScreens.EVENT)).setup().get();
        home.openLeftMenu();
        RecyclerView menu = ((NavigationFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.left_drawer)).recyclerView;
        View channelsItem = AppRun.waitFor(() -> {
            menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 480, 2000);
            for (int i = 0; i < menu.getChildCount(); i++) {
                if (AppRun.texts(menu.getChildAt(i)).contains("Channels")) {
                    return menu.getChildAt(i);
                }
            }
            return null;
        }, Duration.ofSeconds(20));
        assertNotNull("the menu offers no channels: " + AppRun.texts(menu), channelsItem);
        channelsItem.performClick();
        Activity channels = AppRun.follow(home);
        RecyclerView list = channels.findViewById(R.id.recycler_view);
        View row = AppRun.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppRun.texts(list.getChildAt(i)).contains("Questions")) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }, Duration.ofSeconds(20));
        assertNotNull("no channel row: " + AppRun.texts(list), row);
        row.findViewById(R.id.content_view).performClick();
        Activity channel = AppRun.follow(channels);
        assertNotNull("the channel did not open", AppRun.waitForTexts(channel, "Questions"));

        channel.findViewById(R.id.join_button).performClick();
        assertNotNull("joining left no message input", AppRun.waitFor(
                () -> channel.findViewById(R.id.compose_message).isShown() ? channel : null, Duration.ofSeconds(20)));
        ((TextView) channel.findViewById(R.id.message_edit_text)).setText("Where is room B?");
        channel.findViewById(R.id.send_button).performClick();
        assertNotNull("the sent message is not shown", AppRun.waitForTexts(channel, "Where is room B?"));

        // the stand-in holds it: the conversation's messages, fetched again, include it
        FcmIntentService client = Robolectric.buildService(FcmIntentService.class).create().get();
        stage.stage.inject(client);
        String conversationId = ((ChannelFragment) ((FragmentActivity) channel).getSupportFragmentManager()
                .findFragmentById(R.id.content_frame)).conversationHelper.getConversation().getId();
        assertNotNull("the server has not the message", AppRun.waitFor(() -> client.getRpcApi()
                .fetchMessagesInitial(conversationId, 30, null, null).blockingGet().getItems().stream()
                .anyMatch(m -> m instanceof TextMessage && "Where is room B?".equals(((TextMessage) m).getContent().getText()))
                ? conversationId : null, Duration.ofSeconds(20)));
    }
}
