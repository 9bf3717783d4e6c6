/*
 * Shows the video and photo gallery adapters of a staged event in lists and taps the first entry
 * of each. Everything the listeners receive goes into one list, in tap order, which is then
 * compared as a whole.
 */
package com.brivivel.android.app.adapters.gallery;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.adapters.Rows;
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature;
import com.brivivel.android.app.model.features.items.VideoGalleryFeature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The gallery lists bind the feature's videos and photos; a tap hands the item (and, for photos, the list and position) to the listener. */
@RunWith(RobolectricTestRunner.class)
public class GalleryAdaptersTest {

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
    public void videosAndPhotosBindAndReachTheListener() throws Exception {
        VideoGalleryFeature videos = stage.feature("ev1-videos");
        PhotoGalleryFeature photos = stage.feature("ev1-photos");
        List<Object> tapped = new ArrayList<>();

        Rows rows = new Rows();
        VideoListAdapter videoAdapter = new VideoListAdapter();
        // A video tap adds just the video.
        videoAdapter.setOnItemClickListener(tapped::add);
        videoAdapter.setData(videos.videos());
        rows.show(videoAdapter);
        // The single video row shows its title and duration.
        assertEquals(Arrays.asList("Keynote replay | 1:00"), rows.texts());
        rows.tap(0);

        PhotosGridAdapter photoAdapter = new PhotosGridAdapter();
        // A photo tap passes the list, the photo and its position; they are stored as one list so
        // the whole call can be compared.
        photoAdapter.setOnItemClickListener((list, photo, position) -> tapped.add(Arrays.asList(list, photo, position)));
        photoAdapter.setData(photos.photos());
        Rows cells = new Rows().show(photoAdapter);
        // The tap goes to the image view inside the first cell.
        cells.tap(0, R.id.image);
        // First the tapped video, then the photo call: the feature's photo list, its first photo,
        // and position 0.
        assertEquals(Arrays.asList(videos.videos().get(0), Arrays.asList(photos.photos(), photos.photos().get(0), 0)), tapped);
    }
}
