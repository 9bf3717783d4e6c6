/*
 * Opens the event's photo gallery through StageScreens and waits for its grid to hold one cell. It
 * then taps that cell's image, follows into the full-screen view and leaves it with Close. Last,
 * it opens the video gallery and waits for its one title. Each step needs the screen the step
 * before it left.
 */
package com.brivivel.android.app.fragments.event;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature;
import com.brivivel.android.app.model.features.items.VideoGalleryFeature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** The event's photo and video galleries show the feature's items. */
@RunWith(RobolectricTestRunner.class)
public class GalleryScreensTest {

    /**
     * Built anew in setUp and stopped in tearDown, so it is used by one test only.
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
    public void galleriesShowTheirItems() throws Exception {
        PhotoGalleryFeature photos = stage.feature("ev1-photos");
        // The feature is looked up by id in the stage's data and wrapped in a
        // PhotoGalleryFragment, which stage.open hosts in an Activity.
        Activity grid = stage.open(AbstractFeatureFragment.create(photos, PhotoGalleryFragment.class,
                RuntimeEnvironment.getApplication()));
        RecyclerView cells = grid.findViewById(R.id.recycler_view);
        // The lambda yields null until the grid holds exactly one child, so an empty grid and a
        // grid of two or more cells both fail after twenty seconds.
        assertNotNull("the photo grid is empty", AppRun.waitFor(
                () -> cells.getChildCount() == 1 ? cells : null, Duration.ofSeconds(20)));
        // A tapped photo, a cell with a size on a phone, opens the full-screen gallery on it
        AppRun.phone(grid);
        android.view.View photo = cells.getChildAt(0).findViewById(R.id.image);
        // A width or height of zero means the image was never laid out, and the click below would
        // then hit nothing a user could tap.
        assertTrue("the photo's cell has no size", photo.getWidth() > 0 && photo.getHeight() > 0);
        photo.performClick();
        // assertNotSame compares identity, so the photo must open in a new Activity and not in the
        // grid's own.
        Activity full = AppRun.follow(grid);
        assertNotSame("the photo is not opened", grid, full);
        // its bar's Close, the screen's only close, leaves it
        AppRun.tapText(full, full.getString(R.string.close));
        // Only isFinishing is checked, so Close needs only to ask the Activity to finish.
        assertTrue("the full-screen photo stays", full.isFinishing());

        VideoGalleryFeature videos = stage.feature("ev1-videos");
        Activity list = stage.open(AbstractFeatureFragment.create(videos, VideoGalleryFragment.class,
                RuntimeEnvironment.getApplication()));
        // The video list is a separate Activity from the photo grid, opened on the same stage.
        assertNotNull("the video list is empty", AppRun.waitForTexts(list, "Keynote replay"));
    }
}
