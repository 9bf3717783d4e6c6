package com.brivivel.android.app.fragments.schedule.stream;

import com.brivivel.android.app.AppRun;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.activities.FullscreenOrientationControlActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.floatingwindow.FloatingWindowService;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.RequestDemoFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.utils.stream.webplayer.WebPlayerHelper;
import com.brivivel.android.app.utils.stream.webplayer.WebPlayerJsInterface;
import com.brivivel.android.app.widget.PlayerToolbar;
import com.brivivel.player.StreamInfo;
import com.brivivel.player.StreamPlaybackState;
import com.brivivel.player.StreamPlayerState;
import com.brivivel.player.StreamPlayerHelper;
import com.brivivel.zoom.ZoomHelper;
import com.brivivel.zoom.ZoomMeetingState;
import com.brivivel.zoom.ZoomState;
import com.brivivel.zoom.view.ZoomMainVideoView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zipow.videobox.SimpleInMeetingActivity;
import us.zoom.sdk.ZoomSDK;

import app.chat.ui.ChatView;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A session whose stream is the platform's own (HLS) shows the HLS inline player in its
 * details; joining asks broadcast.getAttendeeStream and plays the stream it names through ExoPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStreamTest {

    private static final String EVENT = "ev-1";
    /** ses-1's stream, which the data file names at 127.0.0.1:8089, served by the stand-in on its own port. */
    private static final String STREAM = "http://127.0.0.1:" + AppRun.PORT + "/streams/ses-1.m3u8";

    private String appId;
    private ServiceController<FloatingWindowService> floating;

    @Before
    public void setUp() throws IOException {
        AppRun.startServer();
        appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication()).getOrCreateAppStageComponent(appId, EVENT);
        // the players bind to the floating window's service, which runs as the system would run it
        Application app = RuntimeEnvironment.getApplication();
        floating = Robolectric.buildService(FloatingWindowService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatingWindowService.class),
                floating.get().onBind(new Intent(app, FloatingWindowService.class)));
    }

    @After
    public void tearDown() throws InterruptedException {
        // what the screens left on the main looper (a Zoom status update back from its notification step, holding
        // the updates' lock) runs before the test ends, when Robolectric drops what is queued there
        AppRun.waitFor(() -> null, Duration.ofSeconds(1));
        StreamPlayerHelper.INSTANCE.stop();
        // the process-wide web player stops watching a live web stream's end, whose receiver this test's app holds
        WebPlayerHelper.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        WebPlayerHelper.INSTANCE.leave();
        floating.destroy();
        RpcServer.stop();
    }

    @Test
    public void hlsSessionPlaysTheAttendeeStream() throws Exception {
        ActivityController<ModalEventActivity> session = openSessionAndJoin();
        session.pause().stop().destroy();
    }

    /**
     * The HLS player prepares the session's live playlist, served by the stand-in (silent MP3 segments), and
     * plays it; while it plays, its controls hide after 5 s and a tap on the video shows them again (not ExoPlayer's own):
     * Sound mutes it and the first press of play/pause pauses it.
     */
    @Test
    public void hlsPlayerPlaysAPlaylistFromThisMachine() throws Exception {
        ActivityController<ModalEventActivity> session = host();
        try {
            playStream(session);
            View playPause = session.get().findViewById(R.id.player_button_play_pause);
            StyledPlayerView exo = session.get().findViewById(R.id.player_view);
            assertNotNull("the controls do not hide", AppRun.waitOnClock(() -> playPause.getAlpha() == 0f, Duration.ofSeconds(20)));
            AppRun.touch(session.get(), session.get().findViewById(R.id.stream_player_controls), "the video");
            assertEquals("a tap on the video shows", "the app's controls", AppRun.waitOnClock(() -> {
                String shown = (playPause.getAlpha() == 1f ? "the app's controls" : "")
                        + (exo.isControllerFullyVisible() ? "ExoPlayer's controls" : "");
                return shown.isEmpty() ? null : shown;
            }, Duration.ofSeconds(5)));
            AppRun.tap(session.get(), session.get().getString(R.string.sound));
            assertNotNull("Sound does not mute", waitFor(() -> StreamPlayerHelper.INSTANCE.getStateChannel()
                    .getValue().getAudioMuted() ? true : null));
            AppRun.tap(session.get(), session.get().getString(R.string.play_pause));
            assertNotNull("the first press does not pause", waitFor(() -> StreamPlayerHelper.INSTANCE.getStateChannel()
                    .getValue().getPlaybackState() == StreamPlaybackState.PAUSED ? true : null));
            // a live stream paused is stopped on the screen, whose Join plays it again
            AppRun.tapText(session.get(), session.get().getString(R.string.join));
            awaitPlaying();
        } finally {
            // the screen's presenter stops collecting the process-wide player's events (a live one would resolve
            // the next tests' events)
            session.pause().stop().destroy();
            // the process-wide player state goes back to no stream, as the other tests start from
            StreamPlayerHelper.INSTANCE.stop();
            StreamPlayerHelper.INSTANCE.getStateChannel().offer(new StreamPlayerState());
        }
    }

    /**
     * A time-limited session's stream, joined while the session runs, ends when its end alarm fires after
     * the session: the player says "Session ended", with neither its Live label nor its play/pause shown.
     */
    @Test
    public void aLiveSessionsEndShowsSessionEnded() throws Exception {
        // ses-1 runs (in its schedule's zone) from an hour ago until 40 s from now (time to join on a loaded machine), its stream limited to that time
        LocalDateTime end = LocalDateTime.now(ZoneId.of("Europe/Berlin")).plusSeconds(40).truncatedTo(ChronoUnit.SECONDS);
        RpcServer.stop();
        AppRun.startServer(data -> {
            ObjectNode keynote = (ObjectNode) data.at("/events/0/features/0/days/0/sessions/0");
            keynote.put("startTime", end.minusHours(1).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
                    .put("endTime", end.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            ((ObjectNode) keynote.at("/video/items/0/settings")).put("limitedPlaytime", true).put("playtimeAfter", 0);
        });
        ActivityController<ModalEventActivity> session = host();
        try {
            playStream(session);
            View live = session.get().findViewById(R.id.stream_label_live);
            AppRun.phone(session.get());
            assertTrue("no Live label while the stream plays", live.isShown());
            assertNotNull("the session does not end", AppRun.waitFor(() -> LocalDateTime.now(ZoneId.of("Europe/Berlin")).isAfter(end), Duration.ofSeconds(60)));
            ShadowAlarmManager alarms = shadowOf((AlarmManager) session.get().getSystemService(Context.ALARM_SERVICE));
            assertNotNull("no alarm set for the session's end", alarms.peekNextScheduledAlarm());
            alarms.fireAlarm(alarms.peekNextScheduledAlarm());
            TextView message = session.get().findViewById(R.id.countdown_text_message);
            assertNotNull("the end shows no word of it", waitFor(() -> AppRun.phone(session.get()) != null && message.isShown()
                    && message.getWidth() > 0 && "Session ended".contentEquals(message.getText()) ? true : null));
            assertTrue("the Live label shows after the end", !live.isShown());
            assertTrue("play/pause shows after the end", !session.get().findViewById(R.id.player_button_play_pause).isShown());
        } finally {
            session.pause().stop().destroy();
            StreamPlayerHelper.INSTANCE.stop();
            StreamPlayerHelper.INSTANCE.getStateChannel().offer(new StreamPlayerState());
        }
    }

    /**
     * A live session whose playlist the server has not (404) says "Session unavailable" on Join; its Close
     * shows the session's Join again, with neither the Live label nor play/pause, and that Join tries the stream again.
     */
    @Test
    public void anUnknownStreamsCloseShowsJoinAgain() throws Exception {
        RpcServer.stop();
        // ses-1's stream is named at a playlist the stand-in has not: its /img/ answers 404
        AppRun.startServer(data -> ((ObjectNode) data.at("/events/0/streams")).put("ses-1", "http://127.0.0.1:8089/img/ses-1.m3u8"));
        ActivityController<ModalEventActivity> session = host();
        try {
            newPlayer();
            View player = showStream(session, "ses-1").requireView();
            for (String join : new String[] {"no join button", "no Join after Close"}) {
                assertReadsOnThePlayer(joinButton(player, join));
                AppRun.tapText(session.get(), session.get().getString(R.string.join));
                assertNotNull("Join shows no dialog", AppRun.waitOnClock(AppRun::dialogText, Duration.ofSeconds(60)));
                assertEquals("Session unavailable | This session is not available now. Try again later. | Close", dialogsShown());
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
                AppRun.phone(session.get());
                assertTrue("the Live label shows after Close", !player.findViewById(R.id.stream_label_live).isShown());
                assertTrue("play/pause shows after Close", !player.findViewById(R.id.player_button_play_pause).isShown());
            }
        } finally {
            session.pause().stop().destroy();
            StreamPlayerHelper.INSTANCE.stop();
            StreamPlayerHelper.INSTANCE.getStateChannel().offer(new StreamPlayerState());
        }
    }

    /** A Zoom session shows the Zoom player, which starts the SDK with the token settings.fetchZoomToken gives. */
    @Test
    public void zoomSessionStartsTheSdkWithTheServersToken() throws Exception {
        deviceWithGlEs3();
        ActivityController<ModalEventActivity> session = host();
        Fragment player = showStream(session, "ses-2");
        assertEquals(ZoomInlinePlayerFragment.class, player.getClass());
        assertNotNull("the Zoom SDK was not started", waitFor(() ->
                ZoomHelper.INSTANCE.getStateChannel().getValue().isSDKInitialized() ? Boolean.TRUE : null));
        // the player stops with its screen, as the process-wide SDK outlives it (the next tests see no stale player)
        session.pause().stop().destroy();
    }

    /**
     * Joining a Zoom session on its screen (its Join readable on the player) shows the meeting's
     * controls; Chat opens the meeting's chat, where a message sent shows; Q&A shows the texts of the questions asked;
     * Leave asks, then leaves the meeting to Idle; Back then closes the session's screen with no dialog.
     */
    @Test
    public void zoomSessionJoinsChatsAsksAndLeaves() throws Exception {
        deviceWithGlEs3();
        Application app = RuntimeEnvironment.getApplication();
        // the session screen opens once the event's snapshot is loaded, as it does from the event's guide
        AppStageComponent stage = BaseBrivivelApplication.getApp(app).getOrCreateAppStageComponent(appId, EVENT);
        stage.getAppConfigsProvider().configsUpdates().subscribe();
        assertNotNull("no snapshot", waitFor(() -> stage.getAppConfigsProvider().getAppStageConfig()));
        ActivityController<ModalEventActivity> session = Robolectric.buildActivity(ModalEventActivity.class, ModalEventActivity.intent(
                app, appId, EVENT, ContentSwitcherCompat.asFragment(SessionParams.create("ses-2"), SessionFragment.class))).setup();
        Fragment screen = session.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Fragment shown = waitFor(() -> screen.getChildFragmentManager().findFragmentById(R.id.video_container));
        assertNotNull("the session screen shows no player", shown);
        View player = shown.requireView();
        assertReadsOnThePlayer(joinButton(player, "no join button"));
        AppRun.tapText(session.get(), app.getString(R.string.join));
        PlayerToolbar toolbar = player.findViewById(R.id.zoom_meeting_toolbar);
        assertNotNull("no meeting controls", waitFor(() -> toolbar.isShown() ? toolbar : null));
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertTrue(ZoomHelper.INSTANCE.getStateChannel().getValue().getMeetingState() instanceof ZoomMeetingState.InMeeting);

        toolbar.getMenu().performIdentifierAction(R.id.zoom_meeting_control_chat, 0);
        ChatView chat = (ChatView) inMeetingScreen();
        chat.inputBox.setText("Hello everyone");
        chat.sendButton.performClick();
        assertNotNull("the message sent does not show", waitFor(() -> chat.chatList.getAdapter().getCount() == 1
                && "Hello everyone".equals(((TextView) chat.chatList.getAdapter().getView(0, null, chat.chatList)).getText().toString()) ? true : null));

        toolbar.getMenu().performIdentifierAction(R.id.zoom_meeting_control_qa, 0);
        LinearLayout qa = (LinearLayout) inMeetingScreen();
        EditText question = (EditText) ((LinearLayout) qa.getChildAt(1)).getChildAt(0);
        assertEquals(app.getString(R.string.zm_qa_hint_ask_question), question.getHint().toString());
        question.setText("Where are the slides?");
        question.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("Where are the slides?", ((ListView) qa.getChildAt(0)).getAdapter().getItem(0));
        // the box's Send button, as shown at phone size, asks the next one
        question.setText("Is there a break?");
        AppRun.tapText((Activity) qa.getContext(), app.getString(R.string.zm_btn_send));
        assertEquals("Is there a break?", ((ListView) qa.getChildAt(0)).getAdapter().getItem(1));

        player.findViewById(R.id.zoom_meeting_button_leave).performClick();
        MaterialDialog leave = waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (MaterialDialog) ShadowDialog.getLatestDialog() : null);
        assertNotNull("Leave does not ask", leave);
        assertEquals("Leave the session?", leave.getTitleView().getText().toString());
        assertEquals("You will leave the live session. You can join it again while it runs.", leave.getContentView().getText().toString());
        leave.getActionButton(DialogAction.POSITIVE).performClick();
        assertMeetingLeft();
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertEquals(ZoomMeetingState.Idle.INSTANCE, ZoomHelper.INSTANCE.getStateChannel().getValue().getMeetingState());
        session.get().onBackPressed();
        assertEquals("a dialog on Back after Leave", "", dialogsShown());
        assertTrue("Back does not close the session screen", session.get().isFinishing());
        session.pause().stop().destroy();
    }

    /**
     * The server refuses the Zoom token once: the player offers its Join, and a Join once the server answers
     * again starts the SDK with the token and joins the meeting.
     */
    @Test
    public void zoomPlayerJoinsAfterTheTokenWasRefused() throws Exception {
        deviceWithGlEs3();
        // the SDK is process-wide and outlives earlier tests in this JVM: it starts not initialised, as in a new process
        Field initialized = ZoomSDK.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(ZoomSDK.getInstance(), false);
        ZoomSDK.getInstance().k = false;
        ZoomHelper.INSTANCE.getStateChannel().offer(new ZoomState());
        RpcServer.stop();
        AppRun.startServer(data -> ((ObjectNode) data.path("zoom")).put("refuse", 1));

        ActivityController<ModalEventActivity> session = host();
        View player = showStream(session, "ses-2").requireView();
        View join = joinButton(player, "no join button after the token was refused");
        assertTrue(!ZoomHelper.INSTANCE.getStateChannel().getValue().isSDKInitialized());
        join.performClick();
        assertInMeeting("the Join does not join the meeting");
        PlayerToolbar toolbar = player.findViewById(R.id.zoom_meeting_toolbar);
        assertNotNull("no meeting controls", waitFor(() -> toolbar.isShown() ? toolbar : null));
        ZoomHelper.INSTANCE.leaveMeeting();
        assertMeetingLeft();
        session.pause().stop().destroy();
    }

    /**
     * A Zoom session joins with no dialog over the meeting; a meeting the SDK reports full (the
     * conference failed, leave reason 10) shows its one dialog, and Close takes it away.
     */
    @Test
    public void zoomMeetingShowsOnlyTheDialogOfItsError() throws Exception {
        deviceWithGlEs3();
        ActivityController<ModalEventActivity> session = host();
        View player = showStream(session, "ses-2").requireView();
        View join = joinButton(player, "no join button");
        join.performClick();
        assertInMeeting("the meeting is not joined");
        assertEquals("a dialog over the meeting", "", dialogsShown());

        com.zipow.videobox.confapp.SdkConfUIBridge.getInstance().notifyConfStatusChanged2(2, 10L);
        assertNotNull("the full meeting shows no dialog", waitFor(AppRun::dialogText));
        assertEquals("Session full | This session has reached its number of participants. Try again later. | Close", dialogsShown());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals("", dialogsShown());
        ZoomHelper.INSTANCE.leaveMeeting();
        assertMeetingLeft();
        session.pause().stop().destroy();
    }

    /** Fullscreen on a joined Zoom meeting opens the full-screen player, which shows the meeting's video. */
    @Test
    public void zoomFullscreenShowsTheMeetingsVideo() throws Exception {
        deviceWithGlEs3();
        ActivityController<ModalEventActivity> session = host();
        View player = showStream(session, "ses-2").requireView();
        joinButton(player, "no join button").performClick();
        assertInMeeting("the meeting is not joined");
        player.findViewById(R.id.zoom_meeting_button_fullscreen).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(session.get()).getNextStartedActivity();
        assertNotNull("Fullscreen opens no screen", opened);
        ActivityController<FullScreenActivity> full = Robolectric.buildActivity(FullScreenActivity.class, opened).setup();
        Fragment shown = waitFor(() -> full.get().getSupportFragmentManager().getFragments().stream()
                .filter(ZoomFullscreenPlayerFragment.class::isInstance).findFirst().orElse(null));
        assertNotNull("Fullscreen opens no full-screen player", shown);
        ZoomMainVideoView video = shown.requireView().findViewById(R.id.zoom_player);
        assertNotNull("the full-screen player shows no video", waitFor(() -> video.isVideoShown() ? true : null));
        ZoomHelper.INSTANCE.leaveMeeting();
        assertMeetingLeft();
        full.pause().stop().destroy();
        session.pause().stop().destroy();
    }

    /** A session whose Zoom link names no meeting shows "Session unavailable" on Join, as the SDK reports the join failed. */
    @Test
    public void zoomLinkWithoutAMeetingShowsSessionUnavailable() throws Exception {
        deviceWithGlEs3();
        ActivityController<ModalEventActivity> session = host();
        AppStageComponent stage = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication()).getOrCreateAppStageComponent(appId, EVENT);
        Session withLink = waitFor(() -> {
            AppStageConfig config = stage.getAppConfigsProvider().getAppStageConfig();
            ScheduleFeature schedule = config == null || config.data() == null ? null : config.data().<ScheduleFeature>getFeatureById("ev1-schedule");
            return schedule == null ? null : schedule.getSearchableItems().stream().filter(item -> "ses-2".equals(item.id())).findFirst().orElse(null);
        });
        assertNotNull("the event has no session ses-2", withLink);
        // the session's link as an organiser may paste it: a personal room's name, no meeting number
        com.brivivel.android.app.model.features.items.ZoomStream stream = (com.brivivel.android.app.model.features.items.ZoomStream) withLink.video().getItems().get(0);
        Session deadLink = withLink.toBuilder().video(new com.brivivel.android.app.model.features.items.SessionStreamList(List.of(
                new com.brivivel.android.app.model.features.items.ZoomStream(stream.getId(), "https://zoom.example/my/building-apps",
                        stream.getType(), stream.getSettings())))).build();
        new InlineStreamHelper().showStream(R.id.content_frame, session.get().getSupportFragmentManager(), deadLink);
        Fragment shown = waitFor(() -> session.get().getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof ZoomInlinePlayerFragment ? session.get().getSupportFragmentManager().findFragmentById(R.id.content_frame) : null);
        assertNotNull("the session shows no Zoom player", shown);
        View player = shown.requireView();
        View join = joinButton(player, "no join button");
        join.performClick();
        assertNotNull("the failed join shows no dialog", waitFor(AppRun::dialogText));
        assertEquals("Session unavailable | This session is not available now. Try again later. | Close", dialogsShown());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        ZoomHelper.INSTANCE.leaveMeeting();
        session.pause().stop().destroy();
    }

    /** The device: OpenGL ES 3, which the SDK checks for. */
    private static void deviceWithGlEs3() {
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x30000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gles);
    }

    /** The player's Join, once it shows. */
    private static View joinButton(View player, String missing) throws InterruptedException {
        View join = waitFor(() -> {
            View button = player.findViewById(R.id.countdown_button_join);
            return button != null && button.isShown() ? button : null;
        });
        assertNotNull(missing, join);
        return join;
    }

    /** Join's label against the nearest opaque colour it is drawn on (its own, or the player's black). */
    private static void assertReadsOnThePlayer(View join) {
        View under = join;
        while (!(under.getBackground() instanceof ColorDrawable) || Color.alpha(((ColorDrawable) under.getBackground()).getColor()) < 255) {
            under = (View) under.getParent();
        }
        int back = ((ColorDrawable) under.getBackground()).getColor();
        int label = ((TextView) join.findViewById(R.id.brivivel_button_text)).getCurrentTextColor();
        assertTrue(String.format("Join's label #%08X does not read on #%08X", label, back),
                ColorUtils.calculateContrast(ColorUtils.compositeColors(label, back), back) >= 3);
    }

    private static void assertInMeeting(String message) throws InterruptedException {
        assertNotNull(message, waitFor(() ->
                ZoomHelper.INSTANCE.getStateChannel().getValue().getMeetingState() instanceof ZoomMeetingState.InMeeting ? true : null));
    }

    private static void assertMeetingLeft() throws InterruptedException {
        assertNotNull("the meeting is not left", waitFor(() ->
                ZoomHelper.INSTANCE.getStateChannel().getValue().getMeetingState() == ZoomMeetingState.Idle.INSTANCE ? true : null));
    }

    /** The texts of each dialog showing, once what the app does next has run. */
    private static String dialogsShown() throws InterruptedException {
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        StringBuilder texts = new StringBuilder();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts.append(texts.length() > 0 ? " // " : "").append(AppRun.texts(dialog.getWindow().getDecorView()));
            }
        }
        return texts.toString();
    }

    /** A YouTube session shows the web player, which opens by loading the player page for the session's video. */
    @Test
    public void webSessionLoadsTheVideosPlayerPage() throws Exception {
        Fragment player = showStream(host(), "ses-4");
        assertEquals(WebInlinePlayerFragment.class, player.getClass());
        WebView web = player.requireView().findViewById(R.id.web_view_player);
        // the page's script finds no player yet and says so through the app's bridge, as the browser would run it
        assertNotNull("the page is not asked for its player", waitFor(() -> shadowOf(web).getJavascriptInterface("PlayerStateManager")));
        ((WebPlayerJsInterface) shadowOf(web).getJavascriptInterface("PlayerStateManager")).onPlayerNotFound();
        assertNotNull("no player page", waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("videoId: 'M7lc1UVf-VE'") ? true : null));
        assertTrue(web.isShown());
    }

    /** A live web session opened again (Back, then the session again) shows its stream with no pre-session panel over it. */
    @Test
    public void aLiveWebSessionOpenedAgainShowsNoPanelOverItsStream() throws Exception {
        ActivityController<ModalEventActivity> first = host();
        View opened = showStream(first, "ses-4").requireView();
        // a web stream with no time limit opens at once: its panel goes and the session is made live
        assertNotNull("the web session does not open", waitFor(() -> AppRun.phone(first.get()) != null
                && opened.findViewById(R.id.web_view_player).isShown() && !opened.findViewById(R.id.pre_session_controls).isShown() ? true : null));
        first.pause().stop().destroy();

        ActivityController<ModalEventActivity> again = host();
        View player = showStream(again, "ses-4").requireView();
        AppRun.phone(again.get());
        assertTrue("the stream does not show", player.findViewById(R.id.web_view_player).isShown());
        assertTrue("the pre-session panel shows over the live stream", !player.findViewById(R.id.pre_session_controls).isShown());
        again.pause().stop().destroy();
    }

    /** A web session played after a stream was left (Back from a stream, as tearDown does) gets its player state. */
    @Test
    public void aWebSessionPlayedAfterAStreamWasLeftGetsItsState() throws Exception {
        WebPlayerHelper.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        WebPlayerHelper.INSTANCE.leave();
        WebView web = showStream(host(), "ses-4").requireView().findViewById(R.id.web_view_player);
        WebPlayerJsInterface page = waitFor(() -> (WebPlayerJsInterface) shadowOf(web).getJavascriptInterface("PlayerStateManager"));
        assertNotNull("the page is not asked for its player", page);
        // the page's player starts playing and says so through the app's bridge
        page.onInitialized("youtube", "M7lc1UVf-VE");
        page.onPlaying(true);
        assertNotNull("the playing web stream's state never reaches the app", waitFor(() ->
                WebPlayerHelper.INSTANCE.getStateChannel().getValue().getStream() != null ? true : null));
    }

    /** Leaving the session screen while its stream plays keeps the stream in the floating window, which a drag moves. */
    @Test
    public void leavingTheSessionKeepsTheStreamFloating() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<ModalEventActivity> session = host();
        playStream(session);
        session.pause().stop();
        ShadowLooper.idleMainLooper();

        // the overlay window the service adds, with the floating HLS player showing the stream
        View window = floatingWindow(R.id.hls_player_floating_view);
        assertNotNull("no floating player", window);
        assertSame(StreamPlayerHelper.INSTANCE.getPlayer(), ((StyledPlayerView) window.findViewById(R.id.player_view)).getPlayer());
        assertNotNull("the service posts no notification", waitFor(() -> shadowOf(floating.get()).getLastForegroundNotification()));

        // the screen going off and on again pauses and resumes the window, which stays
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        assertTrue(window.isAttachedToWindow());

        // a finger drags the video up and left (the window sits at the screen's bottom end)
        View video = window.findViewById(R.id.hls_player_view);
        WindowManager.LayoutParams at = (WindowManager.LayoutParams) window.getLayoutParams();
        List<Integer> from = List.of(at.x, at.y);
        int[] in = new int[2];
        video.getLocationInWindow(in);
        float x = in[0] + video.getWidth() / 4f, y = in[1] + video.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x - 60, y - 60, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x - 60, y - 60, 0));
        ShadowLooper.idleMainLooper();
        at = (WindowManager.LayoutParams) window.getLayoutParams();
        assertEquals("the window does not follow the drag", List.of(from.get(0) + 60, from.get(1) + 60), List.of(at.x, at.y));
    }

    /**
     * Back on a playing stream without the overlay permission asks; its permission screen, left without granting,
     * then granted on a later visit, lets the stream detach as Back asked once the user is back.
     */
    @Test
    public void aDetachAskedBeforeTheOverlayPermissionHappensOnceItIsGranted() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<ModalEventActivity> session = host();
        try {
            playStream(session);
            AtomicBoolean detached = new AtomicBoolean();
            assertTrue("Back does not ask to detach the stream", new InlineStreamHelper().requestDetach(R.id.content_frame,
                    session.get().getSupportFragmentManager(), () -> {
                        detached.set(true);
                        return kotlin.Unit.INSTANCE;
                    }));
            MaterialDialog ask = waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                    && ShadowDialog.getLatestDialog().isShowing() ? (MaterialDialog) ShadowDialog.getLatestDialog() : null);
            assertNotNull("Back does not ask", ask);
            ask.getActionButton(DialogAction.NEUTRAL).performClick();
            // the permission screen, left without granting
            session.pause().stop().restart().resume();
            ShadowLooper.idleMainLooper();
            // granted on a later visit
            ShadowSettings.setCanDrawOverlays(true);
            session.pause().stop().restart().resume();
            assertNotNull("the granted permission does not detach the stream", waitFor(() -> detached.get() ? true : null));
        } finally {
            session.pause().stop().destroy();
            StreamPlayerHelper.INSTANCE.stop();
            StreamPlayerHelper.INSTANCE.getStateChannel().offer(new StreamPlayerState());
        }
    }

    /**
     * Home during a Zoom meeting keeps the meeting in the floating window, its controls whole inside it;
     * the window's Leave asks on the full-screen player (the window has no room for dialogs), whose Leave leaves.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void zoomMeetingFloatsOnHomeAndItsLeaveLeaves() throws Exception {
        deviceWithGlEs3();
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<ModalEventActivity> session = host();
        joinButton(showStream(session, "ses-2").requireView(), "no join button").performClick();
        assertInMeeting("the meeting is not joined");
        // Home
        session.pause().stop();
        View window = floatingWindow(R.id.zoom_player_overlay_layout);
        assertNotNull("no floating Zoom window", window);
        View leave = window.findViewById(R.id.zoom_meeting_button_leave);
        assertNotNull("the window shows no meeting controls", waitFor(() -> leave.isShown() ? leave : null));
        View content = window.findViewById(R.id.window_content);
        int[] frame = new int[2], at = new int[2];
        content.getLocationInWindow(frame);
        for (View control : List.of(window.findViewById(R.id.zoom_meeting_button_fullscreen), leave)) {
            control.getLocationInWindow(at);
            assertTrue(app.getResources().getResourceEntryName(control.getId()) + " lies outside the window", at[0] >= frame[0] && at[1] >= frame[1]
                    && at[0] + control.getWidth() <= frame[0] + content.getWidth() && at[1] + control.getHeight() <= frame[1] + content.getHeight());
        }
        // a finger on Leave
        AppRun.touchAt(window::dispatchTouchEvent, at[0] + leave.getWidth() / 2f, at[1] + leave.getHeight() / 2f);
        Intent full = waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && FullscreenOrientationControlActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        assertNotNull("the window's Leave opens no full-screen player", full);
        ActivityController<FullscreenOrientationControlActivity> player = Robolectric.buildActivity(FullscreenOrientationControlActivity.class, full).setup();
        MaterialDialog ask = waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (MaterialDialog) ShadowDialog.getLatestDialog() : null);
        assertNotNull("Leave does not ask", ask);
        assertEquals("Leave the session?", ask.getTitleView().getText().toString());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        assertMeetingLeft();
        player.pause().stop().destroy();
        session.destroy();
    }

    /** Shows ses-1's stream on the session screen, joins it and waits until the app's player plays it. */
    private void playStream(ActivityController<ModalEventActivity> session) throws Exception {
        newPlayer();
        Fragment player = showStream(session, "ses-1");
        View join = joinButton(player.requireView(), "no join button");
        join.performClick();
        awaitPlaying();
    }

    /**
     * The player is process-wide and outlives the loopers of earlier tests in this JVM: it is made anew, as a new
     * process does.
     */
    private static void newPlayer() throws Exception {
        Field shared = StreamPlayerHelper.class.getDeclaredField("player");
        shared.setAccessible(true);
        shared.set(null, null);
        StreamPlayerHelper.INSTANCE.initialize(RuntimeEnvironment.getApplication());
    }

    /** Waits until the app's player plays; its own thread runs on the device's clock, which moves as the main looper idles. */
    private static void awaitPlaying() throws InterruptedException {
        for (int i = 0; i < 300 && StreamPlayerHelper.INSTANCE.getStateChannel().getValue().getPlaybackState()
                != StreamPlaybackState.PLAYING; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals("the stream does not play", StreamPlaybackState.PLAYING,
                StreamPlayerHelper.INSTANCE.getStateChannel().getValue().getPlaybackState());
    }

    /** The in-meeting screen the player's toolbar opened last (SimpleInMeetingActivity, run as the system would), its fragment's view. */
    private static View inMeetingScreen() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !SimpleInMeetingActivity.class.getName().equals(intent.getComponent().getClassName())));
        assertNotNull("no in-meeting screen opened", intent);
        assertNotNull("the manifest names no in-meeting screen", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(SimpleInMeetingActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentByTag(intent.getStringExtra("fragmentClass")).requireView();
    }

    /** The event's modal host, where the session's stream is shown as the session screen shows it. */
    private ActivityController<ModalEventActivity> host() {
        return Robolectric.buildActivity(ModalEventActivity.class, ModalEventActivity.intent(RuntimeEnvironment.getApplication(),
                appId, EVENT, ContentSwitcherCompat.asFragment(SignUpParams.create(), RequestDemoFragment.class))).setup();
    }

    /** Shows the session's stream with the session screen's helper, once the event's snapshot has the session. */
    private static Fragment showStream(ActivityController<ModalEventActivity> host, String sessionId) throws Exception {
        AppStageComponent stage = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication())
                .getOrCreateAppStageComponent(RuntimeEnvironment.getApplication().getString(R.string.builder_app_id), EVENT);
        Session session = waitFor(() -> {
            AppStageConfig config = stage.getAppConfigsProvider().getAppStageConfig();
            ScheduleFeature schedule = config == null || config.data() == null ? null
                    : config.data().<ScheduleFeature>getFeatureById("ev1-schedule");
            if (schedule != null) {
                for (Session item : schedule.getSearchableItems()) {
                    if (item.id().equals(sessionId)) {
                        return item;
                    }
                }
            }
            return null;
        });
        assertNotNull("the event has no session " + sessionId, session);
        new InlineStreamHelper().showStream(R.id.content_frame, host.get().getSupportFragmentManager(), session);
        Fragment player = waitFor(() -> host.get().getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof RequestDemoFragment ? null : host.get().getSupportFragmentManager().findFragmentById(R.id.content_frame));
        assertNotNull("the session shows no player", player);
        return player;
    }

    /** Opens ses-1's stream as the session screen does, checks its player is the HLS one and joins the stream. */
    private ActivityController<ModalEventActivity> openSessionAndJoin() throws Exception {
        ActivityController<ModalEventActivity> controller = host();
        Fragment player = showStream(controller, "ses-1");
        assertEquals(HLSInlinePlayerFragment.class, player.getClass());

        View join = joinButton(player.requireView(), "no join button");
        // the user taps Join where it shows on the phone-size screen
        AppRun.tapText(controller.get(), controller.get().getString(R.string.join));
        StreamInfo playing = waitFor(() -> StreamPlayerHelper.INSTANCE.getStateChannel().getValue().getStreamInfo());
        assertNotNull("nothing plays", playing);
        assertEquals(STREAM, playing.getUrl());
        return controller;
    }

    /** The overlay window that the floating service adds, once it holds the view {@code id}. */
    private static View floatingWindow(int id) throws InterruptedException {
        return waitFor(() -> {
            for (View view : ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication()
                    .getSystemService(Context.WINDOW_SERVICE))).getViews()) {
                if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        && view.findViewById(id) != null) {
                    return view;
                }
            }
            return null;
        });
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
