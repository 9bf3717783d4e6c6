package com.brivivel.android.app.adapters.timeline;

import android.content.Intent;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.OtherClient;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.activities.DetailsActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.Rows;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.mvp.PresentersTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.fasterxml.jackson.databind.node.ArrayNode;

import io.reactivex.rxjava3.core.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 28: the timeline binds a post the server holds (its author, text, time, and its likes and comments counted);
 * a tap on it opens the post.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeLineAdapterTest {

    private StageScreens stage;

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
        SpeakersFeature speakers = stage.feature("ev1-speakers");
        AppRun.signIn("ada@events.example", "ada-secret", StageScreens.EVENT);
        TimeLineFragment screen = new TimeLineFragment();
        stage.stage.inject(screen);
        String post = screen.rpcApi.createTimelinePost("See you at the keynote", Collections.emptyList(),
                Collections.emptyMap()).blockingGet().getId();
        String[][] attendees = {{"ada", "ada-secret"}, {"alan", "alan-secret"}, {"grace", "grace-secret"}};
        for (String[] attendee : attendees) {
            OtherClient client = new OtherClient(attendee[0] + "@events.example", attendee[1], StageScreens.EVENT);
            client.call("content.likePostForAttendee", "[{\"postId\":\"" + post + "\"}]");
            if (!attendee[0].equals("ada")) {
                client.call("content.replyToPostForAttendee", "[{\"postId\":\"" + post + "\",\"text\":\"Me too\"}]");
            }
        }
        List<TimeLineItem> items = new ArrayList<>(screen.rpcApi.timelineFetch(null).blockingGet().getItems());

        BaseAppActivity host = (BaseAppActivity) stage.open(AbstractFeatureFragment.create(speakers, SpeakersFragment.class,
                RuntimeEnvironment.getApplication()));
        TimeLineAdapter adapter = new TimeLineAdapter(new SocialAdapterContainer() {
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
        adapter.swap(items, false);
        Rows rows = new Rows().show(adapter);
        List<String> shown = rows.texts();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("See you at the keynote")
                && shown.get(0).contains("Ada Lovelace | Engineer, Analytical Ltd")
                && shown.get(0).replaceAll("\\s+", " ").contains("3 likes, 2 comments"));
        rows.tap(0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
    }
}
