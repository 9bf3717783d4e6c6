/*
 * Writes a 300 by 200 PNG and opens a full-screen activity whose content is the crop fragment, set
 * to a square crop of that file. It waits until the crop view can produce a cropped bitmap, then
 * clicks attach. That click must finish the activity with RESULT_OK and a URI to a new file that
 * decodes as 200 by 200. The await helper alternates sleeping with idling the main looper, so work
 * on other threads gets time and the results they post get run.
 */
package com.brivivel.android.app.fragments.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.ImageCropParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The crop screen, opened as the avatar editor opens it (a square crop of a picked image),
 * copies the image, crops it on OK and returns the saved square image as the activity's result.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageCropFragmentTest {

    @Test
    public void pickedImageIsCroppedToASquare() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        FullScreenActivity activity = Robolectric.buildActivity(FullScreenActivity.class, FullScreenActivity.intent(
                RuntimeEnvironment.getApplication(), appId, null, ContentSwitcherCompat.asFragment(
                        ImageCropParams.square(Uri.fromFile(picked)), ImageCropFragment.class))).setup().get();
        ImageCropFragment fragment = (ImageCropFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // getCroppedImage returns null while the view has no image loaded, so this wait ends once
        // there is something to crop.
        await(() -> ((com.theartofdev.edmodo.cropper.CropImageView) fragment.requireView()
                .findViewById(R.id.crop_image_view)).getCroppedImage(0, 0, null) != null);

        // The attach button triggers the crop and the save, and the activity finishes only after
        // that, which is why the next wait is on isFinishing.
        fragment.requireView().findViewById(R.id.attach_button).performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri saved = shadowOf(activity).getResultIntent().getData();
        assertNotNull(saved);
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        // A square crop of a 300 by 200 image is limited by the shorter side, so both sides come
        // out at 200.
        assertEquals(200, result.getWidth());
        assertEquals(200, result.getHeight());
        // The result must be a separate saved file, not the picked file handed back.
        assertTrue(!saved.getPath().equals(picked.getPath()));
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 seconds plus the idling time, then checks
     * once more, so a condition that is still false fails with "timed out".
     */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Runs whatever the main looper has queued, including results posted from background
            // work.
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
