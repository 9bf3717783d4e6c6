package com.brivivel.android.app.fragments.event;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.FindEventParams;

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

/** Job 33: an event code the hub doesn't know is refused on the code field. */
@RunWith(RobolectricTestRunner.class)
public class FindEventFragmentTest {

    @Before
    public void setUp() throws IOException {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void unknownCodeIsRefused() throws InterruptedException {
        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        ModalActivity activity = Robolectric.buildActivity(ModalActivity.class, ModalActivity.intent(
                RuntimeEnvironment.getApplication(), appId, null,
                ContentSwitcherCompat.asFragment(FindEventParams.findAny(), FindEventFragment.class), false))
                .setup().get();
        ShadowLooper.idleMainLooper();
        FindEventFragment fragment = (FindEventFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        fragment.eventCodeText.getEditText().setText("NO-SUCH-EVENT");
        fragment.onEventActionClick();
        for (int i = 0; i < 200 && fragment.eventCodeText.mError == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(activity.getString(R.string.access_code_event_is_invalid),
                String.valueOf(fragment.eventCodeText.mError));
    }
}
