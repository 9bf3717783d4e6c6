/*
 * Exercises the timeline's data layer through a TimeLineFragment injected from the app stage
 * component for event ev-1, backed by the local RpcServer. In the first test a second client makes
 * 45 posts and hides one, then the fragment's aggregator loads older items once. The loaded ids
 * are compared with the expected newest-first order, and the server is then stopped to check that
 * the error is passed on. The second test checks that LocalTimelineManager drops a pending photo
 * edit once a display group brings that photo with a revision.
 */
package com.brivivel.android.app.providers.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.OtherClient;
import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.RpcServer;

/**
 * The timeline's dataset against the stand-in: older posts load page by page along the server's
 * cursor up to the timeline's limit, newest first, a post the server hides among them flagged so
 * (the timeline leaves it out); a load that fails passes its error on.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelinePagingTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void olderPostsFollowTheCursorNewestFirstAndAFailedLoadErrs() throws Exception {
        AppRun.startServer();
        // A separate signed-in client creates the posts, so they reach the timeline from another
        // attendee.
        OtherClient alan = new OtherClient("alan@events.example", "alan-secret", "ev-1");
        List<String> posted = new ArrayList<>();
        for (int i = 1; i <= 45; i++) {
            // Each new id is inserted at index 0, keeping posted newest first; after 45 posts,
            // posted[0] is Post 45 and posted[44] is Post 1.
            posted.add(0, alan.call("content.createPostForAttendee", "[{\"text\":\"Post " + i + "\"}]").path("id").asText());
        }
        // Index 3 is the fourth newest, Post 42.
        String hidden = posted.get(3);
        alan.call("content.hidePostForAttendee", "[{\"postId\":\"" + hidden + "\"}]");

        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication());
        TimeLineFragment fragment = new TimeLineFragment();
        app.getOrCreateAppStageComponent(app.getString(R.string.builder_app_id), "ev-1").inject(fragment);
        AtomicReference<List<AbstractTimeLineContentItem>> loaded = new AtomicReference<>();
        // loadOlder(null) starts from the newest end. The first list it emits is checked, so that
        // one list must already hold all 45 posts from every cursor page.
        fragment.mAgregator.loadOlder(null).subscribe(loaded::set);
        assertNotNull("nothing loaded", AppRun.waitFor(loaded::get, Duration.ofSeconds(30)));

        List<String> ids = new ArrayList<>();
        for (AbstractTimeLineContentItem item : loaded.get()) {
            ids.add(item.getId());
        }
        // The hidden post keeps its place in the order, so it is flagged rather than removed here.
        assertEquals(posted, ids);
        assertTrue(hidden + " is not flagged hidden", loaded.get().get(3).getContent().hidden.status());

        // With the server stopped, the same load must fail and deliver its error to the
        // subscriber's error callback.
        RpcServer.stop();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        fragment.mAgregator.loadOlder(null).subscribe(list -> { }, failed::set);
        assertNotNull("the failed load passed no error", AppRun.waitFor(failed::get, Duration.ofSeconds(30)));
    }

    /** A photo edited while its copy had no revision: once the feed brings the photo at a revision, the pending edit goes. */
    @Test
    public void aPhotoEditWithoutRevisionGoesWhenTheFeedBringsThePhoto() throws Exception {
        AppRun.startServer();
        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication());
        TimeLineFragment fragment = new TimeLineFragment();
        app.getOrCreateAppStageComponent(app.getString(R.string.builder_app_id), "ev-1").inject(fragment);
        LocalTimelineManager manager = fragment.mLocalTimelineManager;
        // The edit for photo-7 is recorded with a null revision argument, so it has no revision to
        // compare against.
        manager.edit("photo-7", null, "New caption", new ArrayList<>(), true);

        TimeLinePhoto photo = new TimeLinePhoto();
        photo.id = "photo-7";
        // Giving the feed's copy a revision is what lets discardPending drop the revisionless
        // edit.
        photo.rev = "2";
        manager.discardPending(new TimeLineDisplayGroup(Collections.singletonList(photo)));
        // getContentEdit gives null once no edit is pending for the id.
        assertNull("the edit stays pending after the feed brought the photo", manager.getContentEdit("photo-7"));
    }
}
