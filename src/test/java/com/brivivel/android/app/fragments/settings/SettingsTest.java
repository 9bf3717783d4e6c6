package com.brivivel.android.app.fragments.settings;

import java.time.Duration;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.params.Empty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 14: the notification and messaging switches (the latter after its confirmation) and the
 * session recommendations (after a reason is picked) reach profile.settings; the devices screen lists the signed-in
 * sessions and logs another device out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private RpcApi api;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        api = AppRun.signIn("ada@events.example", "ada-secret").rpcApi;
    }

    @After
    public void tearDown() {
        server.RpcServer.stop();
    }

    @Test
    public void pushSwitchReachesProfileSettings() throws Exception {
        NotificationSettingsFragment fragment = AppRun.host(Empty.create(), NotificationSettingsFragment.class);
        assertNotNull("switch not set from the profile",
                AppRun.waitFor(fragment.pushNotificationsSwitch::isChecked, Duration.ofSeconds(30)));

        fragment.pushNotificationsSwitch.setChecked(false);
        assertNotNull("profile.settings not sent", AppRun.waitFor(() ->
                "true".equals(api.myProfile().blockingGet().settings().get("disable_push")), Duration.ofSeconds(30)));
    }

    @Test
    public void messagingSwitchAsksThenReachesProfileSettings() throws Exception {
        AppSettingsFragment fragment = AppRun.host(Empty.create(), AppSettingsFragment.class);
        assertNotNull("switch not set from the profile",
                AppRun.waitFor(fragment.privateMessagesSwitch::isChecked, Duration.ofSeconds(30)));

        fragment.privateMessagesSwitch.setChecked(false);
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertNotNull("profile.settings not sent", AppRun.waitFor(() ->
                "true".equals(api.myProfile().blockingGet().settings().get("disable_messaging")), Duration.ofSeconds(30)));
    }

    @Test
    public void sessionRecommendationsOffAskWhyThenReachProfileSettings() throws Exception {
        RecommendationsSettingsFragment fragment = AppRun.host(Empty.create(), RecommendationsSettingsFragment.class);
        fragment.vSessionsSwitch.setChecked(false);
        String reasons = AppRun.waitFor(AppRun::dialogText, Duration.ofSeconds(10));
        assertNotNull("no reasons asked", reasons);
        assertTrue(reasons, reasons.contains(fragment.getString(R.string.they_are_not_helpful))
                && reasons.contains(fragment.getString(R.string.they_are_distracting)));

        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertNotNull("profile.settings not sent", AppRun.waitFor(() -> "true".equals(api.myProfile().blockingGet().settings()
                .get(RecommendationsSettingsFragment.DISABLE_SESSION_RECOMMENDATIONS)), Duration.ofSeconds(30)));
    }

    @Test
    public void anotherDeviceIsLoggedOut() throws Exception {
        // Ada signed in on a second device too
        String device = AppRun.call(null, null, "device.registerWithSession", "android", "v1", "1");
        String deviceId = device.replaceAll(".*\"device\":\"([^\"]+)\".*", "$1");
        String session = device.replaceAll(".*\"session\":\"([^\"]+)\".*", "$1");
        AppRun.call(session, deviceId, "device.loginIntoProfile", "ada@events.example", "ada-secret");

        DevicesManageFragment fragment = AppRun.host(Empty.create(), DevicesManageFragment.class);
        fragment.userProfileProvider.reload();
        RecyclerView list = fragment.mRecyclerView;
        assertNotNull("sessions not listed", AppRun.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() == 2;
        }, Duration.ofSeconds(30)));

        View other = null;
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            String lastActive = ((android.widget.TextView) row.findViewById(R.id.last_active)).getText().toString();
            if (!lastActive.equals(fragment.getString(R.string.current_device))) {
                other = row;
            }
        }
        assertNotNull(other);
        other.findViewById(R.id.device_logout).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull("the other device is still signed in", AppRun.waitFor(() ->
                api.myProfile().blockingGet().activeSessions().size() == 1, Duration.ofSeconds(30)));
        assertTrue(AppRun.call(session, deviceId, "profile.me").contains("Session not found"));
    }
}
