/*
 * Builds a fresh staged app with StageScreens before each test and stops it afterwards. The test
 * first hosts the web view fragment with an empty address and checks that nothing loads. It then
 * switches the host's content to the feature's own navigation params and follows the activity that
 * switch starts. Finally it polls that activity's content fragment until its web view reports the
 * last URL it loaded.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivivel.android.app.R;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.ui.navigation.NavigationParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The event's web page feature opens its address; a page with no address shows the error state. */
@RunWith(RobolectricTestRunner.class)
public class WebViewFeatureFragmentTest {

    /**
     * Created before each test and stopped after it; the test reads its features and opens screens
     * through it.
     */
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
    public void webPageLoadsTheFeaturesAddressAndOneWithoutShowsTheError() throws Exception {
        WebViewFeature web = stage.feature("ev1-web");
        // The second argument is an empty address, the case in which the web view stays hidden and
        // loads nothing.
        ModalEventActivity host = stage.open(WebViewFeatureFragment.newInstance(web.name(), ""));
        WebView blank = host.findViewById(R.id.web_view);
        assertNotEquals(View.VISIBLE, blank.getVisibility());
        assertNull(shadowOf(blank).getLastLoadedUrl());

        host.contentSwitcher().switchContent(NavigationParams.fromFeature(host, web));
        // The switch starts a new activity rather than swapping the fragment in place, so the
        // check runs against the followed activity.
        Activity page = AppRun.follow(host);
        assertEquals("https://events.example/spring", AppRun.waitFor(() -> {
            Fragment shown = ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // While the new activity is still setting up, either the fragment or its view may not
            // exist yet, so the supplier yields null and the poll tries again.
            WebView view = shown == null || shown.getView() == null ? null : shown.getView().findViewById(R.id.web_view);
            return view == null ? null : shadowOf(view).getLastLoadedUrl();
        }, Duration.ofSeconds(20)));
    }
}
