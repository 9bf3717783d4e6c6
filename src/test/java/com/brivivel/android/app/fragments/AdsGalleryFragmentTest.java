package com.brivivel.android.app.fragments;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.gcm.FcmIntentService;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import server.RpcServer;

import static org.junit.Assert.assertEquals;

/**
 * An ad from ads.all opens in the gallery as the timeline opens it, with its target's name,
 * its button and a page per image, on the page that was tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsGalleryFragmentTest {

    @Before
    public void setUp() throws IOException {
        // Each test gets its own server, stopped in tearDown.
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void galleryShowsAnAdOfAdsAll() {
        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        // A service is created only to be injected with the stage component for this app and
        // event, which hands over the same API client the app uses.
        FcmIntentService service = Robolectric.buildService(FcmIntentService.class).create().get();
        BaseBrivivelApplication.getApp(service).getOrCreateAppStageComponent(appId, "ev-1").inject(service);
        RpcApi api = service.getRpcApi();
        // Each call blocks until its Single completes, so the viewer is registered and joined
        // before ads.all is asked.
        api.register("viewer@example.com", "secret-pass", null).blockingGet();
        api.joinEvent("ev-1", null).blockingGet();
        // The first ad on the server, expected to target "Analytical Ltd" and carry two images.
        Advertisement ad = api.adsAll(null).blockingGet().items.get(0);

        FullScreenActivity activity = Robolectric.buildActivity(FullScreenActivity.class, FullScreenActivity.intent(
                RuntimeEnvironment.getApplication(), appId, "ev-1",
                AdsGalleryFragment.newInstance(ad, 1, JsonUtils.buildObjectMapper()))).setup().get();
        // Runs pending main-looper work so the fragment's views are built and filled before they
        // are read.
        ShadowLooper.idleMainLooper();
        AdsGalleryFragment fragment = (AdsGalleryFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        assertEquals("Analytical Ltd", fragment.adsTitle.getText().toString());
        assertEquals("Visit us", fragment.mAdsButton.getText().toString());
        // One page per image of the ad: two.
        assertEquals(2, fragment.mViewPager.getAdapter().getCount());
        assertEquals(1, fragment.mViewPager.getCurrentItem());
    }
}
