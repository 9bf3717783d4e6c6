/*
 * Writes a 300 by 200 blue PNG into the app's cache dir to serve as the picked image. It hosts the
 * camera fragment, clicks its pick button, and checks that a GET_CONTENT chooser was started for
 * result. Feeding the file URI back as that result must finish the camera activity with RESULT_OK
 * and the same URI. That URI then opens the preview fragment, and the test idles the looper while
 * polling until the subsampling view reports source dimensions, which must match the written
 * bitmap.
 */
package com.brivivel.android.app.fragments.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.params.ImagePreviewParams;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera screen, opened as the post editor opens it, hands a picked image back to its
 * caller; the preview screen, opened on that image as the post editor opens it, shows the image.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {

    @Test
    public void pickedImageReachesTheCallerAndThePreview() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // The image is 300 by 200 and not square, so the size checks at the end would catch a
        // swapped or cropped result.
        Bitmap image = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // PNG is lossless and ignores the quality argument, so the decoded size stays exactly
            // 300 by 200.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        CameraFragment camera = AppRun.host(Empty.create(), CameraFragment.class);
        Activity cameraScreen = camera.requireActivity();
        camera.requireView().findViewById(R.id.pick_photo).performClick();
        // The shadow records intents started for result instead of launching them; receiveResult
        // below replays a result for that same intent, so the request matches.
        ShadowActivity.IntentForResult chooser = shadowOf(cameraScreen).getNextStartedActivityForResult();
        assertNotNull("no image chooser opened", chooser);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        shadowOf(cameraScreen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The camera screen finishes as soon as the result arrives and hands the URI on unchanged.
        assertTrue(cameraScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cameraScreen).getResultCode());
        Uri handed = shadowOf(cameraScreen).getResultIntent().getData();
        assertEquals(Uri.fromFile(picked), handed);

        ImagePreviewFragment preview = AppRun.host(new ImagePreviewParams(handed), ImagePreviewFragment.class);
        SubsamplingScaleImageView shown = preview.requireView().findViewById(R.id.image_preview);
        // Picasso hands its finished loads to the screen in batches, after a delay on the clock
        assertNotNull("the preview shows no image", AppRun.waitFor(() -> {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            // getSWidth stays 0 until the view has decoded its source, so the supplier returns
            // null and polling continues.
            return shown.getSWidth() > 0 ? shown : null;
        }, Duration.ofSeconds(20)));
        assertEquals(300, shown.getSWidth());
        assertEquals(200, shown.getSHeight());
    }
}
