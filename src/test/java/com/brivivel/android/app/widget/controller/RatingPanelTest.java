/*
 * Drives the rating widget under Robolectric: it opens the speakers feature, signs in, binds a
 * rating panel through the speaker details fragment's controller onto a freshly inflated layout,
 * opens the rating form, taps its stars and submits. It then binds new panels until the count
 * shows and checks that a tap on the panel starts the form again. StageScreens is created before
 * each test and stopped after it.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.AppRun;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.guide.RatingFragment;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.mvp.PresentersTest;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.RateReviewParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rating widget (RatingPanelController and app.widget.rating): a rating set by a tap on the
 * rating form's stars reaches its listener and is saved; the item's rating panel then shows it, and a tap
 * on the panel opens the form again.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingPanelTest {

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
    public void tappedRatingIsSavedAndShownOnThePanel() throws Exception {
        SpeakersFeature speakers = stage.feature("ev1-speakers");
        AppRun.signIn("ada@events.example", "ada-secret", StageScreens.EVENT);
        SpeakerDetailsFragment details = new SpeakerDetailsFragment();
        // The details fragment is never shown; it is only injected so its rating panel controller
        // has what it needs to bind panels.
        stage.stage.inject(details);
        BaseAppActivity host = (BaseAppActivity) stage.open(AbstractFeatureFragment.create(speakers, SpeakersFragment.class,
                RuntimeEnvironment.getApplication()));
        View unrated = panel(details, host);
        // Before any rating the panel shows only the prompt to be the first to rate.
        assertEquals("No ratings yet. Be the first! | Rate now", AppRun.texts(unrated));

        Activity form = stage.open(ContentSwitcherCompat.asFragment(
                new RateReviewParams("ev1-speakers", "spk-1", "speaker"), RatingFragment.class));
        RatingBar stars = form.findViewById(R.id.rating_bar);
        View submit = form.findViewById(R.id.submit_button);
        // The stars have no width until the form is laid out, and the tap position below is a
        // fraction of that width.
        AppRun.waitFor(() -> stars.getWidth() > 0 ? stars : null, Duration.ofSeconds(10));
        // Submit stays disabled until a rating reaches the form's listener.
        assertTrue(!submit.isEnabled());
        // A tap at 70% of the bar's width is expected to give 4 stars; the touch events go through
        // the view's own handling rather than setting the rating directly.
        tap(stars, stars.getWidth() * 0.7f);
        assertEquals(4f, stars.getRating(), 0f);
        assertTrue("the tapped rating did not reach the form's listener", submit.isEnabled());
        submit.performClick();
        ShadowLooper.idleMainLooper();

        // a panel binds its ratings once: the count shows on a panel bound after the server has the rating, as when
        // the details screen is opened again
        View rated = panel(details, host);
        // Polls up to 40 times at 250 ms, about 10 seconds, binding a fresh panel each time
        // because an already bound panel does not pick up the new count.
        for (int i = 0; i < 40 && !AppRun.texts(rated).startsWith("1 rating"); i++) {
            Thread.sleep(250);
            rated = panel(details, host);
        }
        assertEquals("1 rating | Your rating: 4", AppRun.texts(rated));
        assertEquals(4f, ((RatingBar) rated.findViewById(R.id.rating_panel_bar)).getRating(), 0f);
        // The your-rating view starts a new activity, checked through the next started intent's
        // fragment name and content params.
        rated.findViewById(R.id.rating_panel_your_rating).performClick();
        Intent next = AppRun.waitFor(() -> shadowOf(host).getNextStartedActivity(), Duration.ofSeconds(10));
        assertNotNull("the panel opened no rating form", next);
        assertEquals(RatingFragment.class.getName(), next.getStringExtra("fragmentName"));
        assertEquals(new RateReviewParams("ev1-speakers", "spk-1", "speaker"),
                next.getBundleExtra("fragmentArgs").getParcelable("content_params"));
    }

    /** The speaker's rating panel as the details screen binds it, once it shows. */
    private View panel(SpeakerDetailsFragment details, BaseAppActivity host) throws InterruptedException {
        View panel = host.getLayoutInflater().inflate(R.layout.layout_rating_panel, null);
        // Binds with the same feature id, item id and type the form was opened with, so the panel
        // reads the rating the form saved.
        details.mRatingPanelController.bind(panel, "spk-1", "speaker", "ev1-speakers", "feature-speakers", host);
        assertNotNull("the panel does not show", AppRun.waitFor(
                () -> panel.getVisibility() == View.VISIBLE ? panel : null, Duration.ofSeconds(20)));
        return panel;
    }

    /**
     * Sends a down and an up event 50 ms apart at the given x and the view's vertical middle, then
     * idles the main looper so listeners have run before the caller checks the result.
     */
    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper();
    }
}
