package com.brivivel.android.app.fragments.guide;

import android.app.Activity;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.StageScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/** Job 25 (news): the news pager shows the feed's entries that rss.fetchFeed returns. Pending: the entries don't show yet. */
@RunWith(RobolectricTestRunner.class)
public class NewsScreenTest {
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
    public void newsShowsTheFeedsEntries() throws Exception {
        Activity news = stage.open(PagerFragment.newInstance(stage.feature("ev1-news")));
        System.out.println("NEWS " + AppRun.texts(news.getWindow().getDecorView()));
        assertNotNull("the feed's entries are not shown", AppRun.waitForTexts(news, "Doors open at 8"));
    }
}
