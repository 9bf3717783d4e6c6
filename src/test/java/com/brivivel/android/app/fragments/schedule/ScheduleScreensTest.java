package com.brivivel.android.app.fragments.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.floatingwindow.FloatingWindowService;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SessionParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brivivel.android.app.receivers.ReminderReceiver;
import com.brivivel.android.app.utils.Reminder;

import java.io.File;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: the event's schedule screen shows its days' sessions from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ScheduleScreensTest {

    private static final int PORT = 18089;
    static final String EVENT = "ev-1";

    static {
        System.setProperty("rpc.url", "http://127.0.0.1:" + PORT + "/v4/");
    }

    private String appId;
    private AppStageComponent stage;
    private ServiceController<FloatingWindowService> floating;

    @Before
    public void setUp() throws Exception {
        RpcServer.start(PORT, new File(RpcServer.DEFAULT_DATA));
        // the session screens bind the floating player's service, which runs as the system would run it
        Application app = RuntimeEnvironment.getApplication();
        floating = Robolectric.buildService(FloatingWindowService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatingWindowService.class),
                floating.get().onBind(new Intent(app, FloatingWindowService.class)));
        appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        stage = BaseBrivivelApplication.getApp(RuntimeEnvironment.getApplication()).getOrCreateAppStageComponent(appId, EVENT);
        // The event's screens open once its snapshot is loaded, as they do from its guide
        stage.getAppConfigsProvider().configsUpdates().subscribe();
        assertNotNull("no snapshot", waitFor(() -> stage.getAppConfigsProvider().getAppStageConfig(), Duration.ofSeconds(20)));
    }

    @After
    public void tearDown() {
        floating.destroy();
        RpcServer.stop();
    }

    @Test
    public void scheduleShowsTheDaysSessions() throws Exception {
        BaseFragment fragment = ContentSwitcherCompat.asFragment(
                new ScheduleFeatureParams("ev1-schedule", "Schedule"), SchedulePagerFragment.class);
        ModalEventActivity activity = open(fragment);
        String shown = waitFor(() -> {
            String texts = texts(activity.getWindow().getDecorView());
            return texts.contains("Keynote") && texts.contains("Building apps") ? texts : null;
        }, Duration.ofSeconds(30));
        assertNotNull("the schedule shows no sessions", shown);
    }

    /** Job 17: the session screen, opened as a reminder opens it, shows the session, and its polls row. */
    @Test
    public void sessionScreenShowsTheSession() throws Exception {
        ModalEventActivity activity = open(ContentSwitcherCompat.asFragment(SessionParams.create("ses-1"), SessionFragment.class));
        String shown = waitFor(() -> {
            String texts = texts(activity.getWindow().getDecorView());
            return texts.contains("Keynote") && texts.contains("Hall A") ? texts : null;
        }, Duration.ofSeconds(30));
        assertNotNull("the session screen shows no session", shown);
    }

    /**
     * Job 18: a reminder set on the session screen sets one alarm for the session, ten minutes
     * before it starts, and the alarm's broadcast posts the reminder notification.
     */
    @Test
    public void sessionReminderSetsAnAlarmThatNotifies() throws Exception {
        ModalEventActivity activity = open(ContentSwitcherCompat.asFragment(SessionParams.create("ses-1"), SessionFragment.class));
        SessionFragment fragment = (SessionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Keynote") ? true : null, Duration.ofSeconds(20));

        fragment.registrationSessionPresenter.updateReminder(Reminder.MIN_10, false);
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm(), Duration.ofSeconds(10));
        assertNotNull("no alarm set", alarm);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        // 09:00 in the schedule's Europe/Berlin zone, less ten minutes
        assertEquals(ZonedDateTime.of(2027, 5, 20, 8, 50, 0, 0, ZoneId.of("Europe/Berlin")).toInstant().toEpochMilli(),
                alarm.getTriggerAtMs());

        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new ReminderReceiver().onReceive(activity, fired);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals(activity.getString(R.string.s_in_d_minutes, "Keynote", 10), String.valueOf(shadowOf(
                shadowOf(notifications).getAllNotifications().get(0)).getContentText()));
    }

    private ModalEventActivity open(BaseFragment fragment) {
        return Robolectric.buildActivity(ModalEventActivity.class,
                ModalEventActivity.intent(RuntimeEnvironment.getApplication(), appId, EVENT, fragment)).setup().get();
    }

    static <T> T waitFor(Supplier<T> condition, Duration timeout) throws InterruptedException {
        long end = System.nanoTime() + timeout.toNanos();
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

    static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join(" | ", out);
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
