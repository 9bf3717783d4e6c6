/*
 * Runs the timeline adapter against a staged event's RPC server. A signed-in attendee posts
 * through the screen's RPC API, other attendee clients like and reply to the post, and the fetched
 * timeline is swapped into an adapter. The adapter's container returns an opened speakers screen
 * as its host activity. One test checks the row's text and that a tap starts the details activity.
 * The other opens the more menu of a photo post without a caption and checks that no item reads
 * Copy.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.OtherClient;
import com.brivivel.android.app.R;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.activities.DetailsActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.Rows;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.media.ImageDimensions;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.attachment.PhotoAttachment;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.mvp.PresentersTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.fasterxml.jackson.databind.node.ArrayNode;

import io.reactivex.rxjava3.core.Observable;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The timeline binds a post the server holds (its author, text, time, and its likes and comments counted);
 * a tap on it opens the post.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeLineAdapterTest {

    private StageScreens stage;

    /**
     * The callback gets the stage's seed data as a JSON tree and appends one more object to its
     * accounts array.
     */
    @Before
    public void setUp() throws Exception {
        // a third attendee, so the post gathers three likes
        stage = new StageScreens(data -> ((ArrayNode) data.get("accounts")).addObject().put("email", "grace@events.example")
                .put("password", "grace-secret").put("firstName", "Grace").put("lastName", "Hopper"));
    }

    @After
    public void tearDown() {
        stage.stop();
    }

    @Test
    public void postsBind() throws Exception {
        TimeLineFragment screen = signedInScreen();
        // blockingGet waits for the server to store the post; its id is needed for the other
        // clients' calls.
        String post = screen.rpcApi.createTimelinePost("See you at the keynote", Collections.emptyList(),
                Collections.emptyMap()).blockingGet().getId();
        // All three attendees like the post and the two besides the author reply, which gives
        // three likes and two comments.
        String[][] attendees = {{"ada", "ada-secret"}, {"alan", "alan-secret"}, {"grace", "grace-secret"}};
        for (String[] attendee : attendees) {
            OtherClient client = new OtherClient(attendee[0] + "@events.example", attendee[1], StageScreens.EVENT);
            client.call("content.likePostForAttendee", "[{\"postId\":\"" + post + "\"}]");
            if (!attendee[0].equals("ada")) {
                client.call("content.replyToPostForAttendee", "[{\"postId\":\"" + post + "\",\"text\":\"Me too\"}]");
            }
        }

        BaseAppActivity host = timelineHost();
        TimeLineAdapter adapter = adapterOn(host);
        // Swaps in the timeline as fetched after all likes and replies, so the counts are already
        // on the post.
        adapter.swap(timeline(screen), false);
        Rows rows = new Rows().show(adapter);
        List<String> shown = rows.texts();
        // The new post is the only entry in the timeline.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("See you at the keynote")
                && shown.get(0).contains("Ada Lovelace | Engineer, Analytical Ltd")
                && shown.get(0).replaceAll("\\s+", " ").contains("3 likes, 2 comments"));
        rows.tap(0);
        // The tap must have started an activity; the shadow returns the intent it sent.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The menu of a photo posted without a caption opens, without Copy (there is no text to copy). */
    @Test
    public void aCaptionlessPhotosMenuOpens() throws Exception {
        TimeLineFragment screen = signedInScreen();
        // A post with an empty text and one photo served by the test server, so the menu has no
        // text to offer.
        screen.rpcApi.createTimelinePost("", Collections.singletonList(new PhotoAttachment("photo", null,
                RpcServer.url() + "/img/prd-1.png", ImageDimensions.unknown())), Collections.emptyMap()).blockingGet();
        TimeLineAdapter adapter = adapterOn(timelineHost());
        adapter.swap(timeline(screen), false);

        // Opens the row's menu through its more button.
        new Rows().show(adapter).tap(0, R.id.moreButton);
        // Polls on the clock for up to ten seconds, returning null until the latest popup window
        // exists and is showing.
        ListView menu = AppRun.waitOnClock(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup == null || !popup.isShowing() ? null : (ListView) popup.getContentView();
        }, Duration.ofSeconds(10));
        assertNotNull("the photo's menu does not open", menu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // String.valueOf turns each menu entry into text so it can be compared, whatever its
            // type.
            assertNotEquals("Copy", String.valueOf(menu.getAdapter().getItem(i)));
        }
    }

    /** Signs Ada in and returns a timeline screen injected from the event's stage, for its RPC API. */
    private TimeLineFragment signedInScreen() throws Exception {
        AppRun.signIn("ada@events.example", "ada-secret", StageScreens.EVENT);
        TimeLineFragment screen = new TimeLineFragment();
        stage.stage.inject(screen);
        return screen;
    }

    private static List<TimeLineItem> timeline(TimeLineFragment screen) {
        // Copies the fetched items into a new list before handing them to the adapter.
        return new ArrayList<>(screen.rpcApi.timelineFetch(null).blockingGet().getItems());
    }

    /** The speakers' screen, opened as a host activity for the adapter. */
    private BaseAppActivity timelineHost() throws Exception {
        // The speakers screen is opened only to serve as a real host activity that can start other
        // activities.
        SpeakersFeature speakers = stage.feature("ev1-speakers");
        return (BaseAppActivity) stage.open(AbstractFeatureFragment.create(speakers, SpeakersFragment.class,
                RuntimeEnvironment.getApplication()));
    }

    private static TimeLineAdapter adapterOn(BaseAppActivity host) {
        // A minimal container: it returns the host, never updates polls, and ignores the poll and
        // swipe-to-refresh callbacks.
        return new TimeLineAdapter(new SocialAdapterContainer() {
            @Override
            public BaseAppActivity getBaseActivity() {
                return host;
            }

            @Override
            public Observable<QuickPollTimeLineItem> updatePoll(String pollId) {
                return Observable.empty();
            }

            @Override
            public void notifyPollUpdated(PollItemViewHolder holder, QuickPollTimeLineItem item) {
            }

            @Override
            public void disableSwipeToRefresh(boolean disable) {
            }
        });
    }
}
