package com.brivivel.android.app.fragments.schedule.stream;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.player.StreamInfo;
import com.brivivel.player.StreamPlayerHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.Supplier;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 20: a session whose stream is the platform's own (HLS) shows the HLS inline player in its
 * details; joining asks broadcast.getAttendeeStream and plays the stream it names through ExoPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStreamTest {

    private static final int PORT = 18089;
    private static final String EVENT = "ev-1";

    static {
        System.setProperty("rpc.url", "http://127.0.0.1:" + PORT + "/v4/");
    }

    private String appId;

    @Before
    public void setUp() throws IOException {
        RpcServer.start(PORT, new File(RpcServer.DEFAULT_DATA));
        appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication()).getOrCreateAppStageComponent(appId, EVENT);
    }

    @After
    public void tearDown() {
        StreamPlayerHelper.INSTANCE.stop();
        RpcServer.stop();
    }

    @Test
    public void hlsSessionPlaysTheAttendeeStream() throws Exception {
        ModalEventActivity activity = Robolectric.buildActivity(ModalEventActivity.class, ModalEventActivity.intent(
                RuntimeEnvironment.getApplication(), appId, EVENT,
                ContentSwitcherCompat.asFragment(SessionParams.create("ses-1"), SessionFragment.class))).setup().get();
        Fragment player = waitFor(() -> {
            Fragment session = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            return session == null || session.getView() == null ? null
                    : session.getChildFragmentManager().findFragmentById(R.id.video_container);
        });
        assertNotNull("the session shows no player", player);
        assertEquals(HLSInlinePlayerFragment.class, player.getClass());

        View join = waitFor(() -> {
            View button = player.requireView().findViewById(R.id.countdown_button_join);
            return button != null && button.isShown() ? button : null;
        });
        assertNotNull("no join button", join);
        join.performClick();
        StreamInfo playing = waitFor(() -> StreamPlayerHelper.INSTANCE.getStateChannel().getValue().getStreamInfo());
        assertNotNull("nothing plays", playing);
        assertEquals("http://127.0.0.1:8089/streams/ses-1.m3u8", playing.getUrl());
    }

    private static <T> T waitFor(Supplier<T> condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            T value = condition.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
