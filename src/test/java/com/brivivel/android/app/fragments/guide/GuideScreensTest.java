package com.brivivel.android.app.fragments.guide;

import android.app.Activity;
import android.webkit.WebView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.model.features.base.Feature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23-25: the stand-in event's guide screens show its speakers, places and about section. */
@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {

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
    public void speakersListOpensTheSpeaker() throws Exception {
        com.brivivel.android.app.model.features.guide.list.SpeakersFeature speakers = stage.feature("ev1-speakers");
        Activity screen = stage.open(AbstractFeatureFragment.create(speakers,
                SpeakersFragment.class, RuntimeEnvironment.getApplication()));
        assertNotNull("no speakers shown", AppRun.waitForTexts(screen, "Grace", "Hopper"));

        AppRun.tapRow(screen, "Hopper");
        Activity details = AppRun.follow(screen);
        String shown = AppRun.waitForTexts(details, "Hopper", "Admiral");
        System.out.println("SPEAKER " + AppRun.texts(details.getWindow().getDecorView()));
        assertNotNull("the speaker's details are not shown", shown);
    }

    @Test
    public void mapListOpensThePlace() throws Exception {
        stage.feature("ev1-maps");
        Activity screen = stage.open(MapListFragmentBuilder.newMapListFragment("ev1-maps"));
        assertNotNull("no places shown", AppRun.waitForTexts(screen, "City Hall"));

        AppRun.tapRow(screen, "City Hall");
        Activity place = AppRun.follow(screen);
        System.out.println("PLACE " + AppRun.texts(place.getWindow().getDecorView()));
        assertNotNull("the place is not shown", AppRun.waitForTexts(place, "City Hall", "1 Main Street"));
    }

    @Test
    public void aboutListOpensTheSection() throws Exception {
        com.brivivel.android.app.model.features.guide.list.AboutFeature about = stage.feature("ev1-about");
        Activity list = stage.open(AbstractFeatureFragment.create(about, AboutListFragment.class,
                RuntimeEnvironment.getApplication()));
        assertNotNull("no about sections shown", AppRun.waitForTexts(list, "The summit"));
        AppRun.tapRow(list, "The summit");
        Activity section = AppRun.follow(list);
        // The section's HTML goes to its web view
        WebView page = section.findViewById(R.id.web_view);
        assertNotNull("the section is not shown", AppRun.waitFor(() -> {
            ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page).getLastLoadDataWithBaseURL();
            return loaded != null && loaded.data.contains("Two days of talks") ? loaded : null;
        }, Duration.ofSeconds(20)));

    }
}
