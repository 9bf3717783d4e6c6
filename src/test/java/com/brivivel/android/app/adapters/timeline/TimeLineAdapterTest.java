package com.brivivel.android.app.adapters.timeline;

import android.content.Intent;

import com.brivivel.android.app.AppRun;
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

import io.reactivex.rxjava3.core.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 28: the timeline binds a post the server holds (its author, text and time); a tap on it opens the post. */
@RunWith(RobolectricTestRunner.class)
public class TimeLineAdapterTest {

    private StageScreens stage;

    @Before
    public void setUp() throws Exception {
        stage = new StageScreens();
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
        screen.rpcApi.createTimelinePost("See you at the keynote", Collections.emptyList(), Collections.emptyMap()).blockingGet();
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
                && shown.get(0).contains("Ada Lovelace | Engineer at Analytical Ltd"));
        rows.tap(0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
    }
}
