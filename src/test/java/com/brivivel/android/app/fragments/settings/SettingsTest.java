package com.brivivel.android.app.fragments.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandIn;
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
 * Job 14: the notification and messaging switches (the latter after its confirmation) reach
 * profile.settings; the devices screen lists the signed-in
 * sessions and logs another device out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static {
        StandIn.useLocalServer();
    }

    private RpcApi api;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        api = StandIn.signIn("ada@events.example", "ada-secret").rpcApi;
    }

    @After
    public void tearDown() {
        server.RpcServer.stop();
    }

    @Test
    public void pushSwitchReachesProfileSettings() throws Exception {
        NotificationSettingsFragment fragment = StandIn.host(Empty.create(), NotificationSettingsFragment.class);
        assertNotNull("switch not set from the profile",
                StandIn.waitFor(fragment.pushNotificationsSwitch::isChecked, 30));

        fragment.pushNotificationsSwitch.setChecked(false);
        assertNotNull("profile.settings not sent", StandIn.waitFor(() ->
                "true".equals(api.myProfile().blockingGet().settings().get("disable_push")), 30));
    }

    @Test
    public void messagingSwitchAsksThenReachesProfileSettings() throws Exception {
        AppSettingsFragment fragment = StandIn.host(Empty.create(), AppSettingsFragment.class);
        assertNotNull("switch not set from the profile",
                StandIn.waitFor(fragment.privateMessagesSwitch::isChecked, 30));

        fragment.privateMessagesSwitch.setChecked(false);
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertNotNull("profile.settings not sent", StandIn.waitFor(() ->
                "true".equals(api.myProfile().blockingGet().settings().get("disable_messaging")), 30));
    }

    @Test
    public void anotherDeviceIsLoggedOut() throws Exception {
        // Ada signed in on a second device too
        String device = StandIn.call(null, null, "device.registerWithSession", "android", "v1", "1");
        String deviceId = device.replaceAll(".*\"device\":\"([^\"]+)\".*", "$1");
        String session = device.replaceAll(".*\"session\":\"([^\"]+)\".*", "$1");
        StandIn.call(session, deviceId, "device.loginIntoProfile", "ada@events.example", "ada-secret");

        DevicesManageFragment fragment = StandIn.host(Empty.create(), DevicesManageFragment.class);
        fragment.userProfileProvider.reload();
        RecyclerView list = fragment.mRecyclerView;
        assertNotNull("sessions not listed", StandIn.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() == 2;
        }, 30));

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
        assertNotNull("the other device is still signed in", StandIn.waitFor(() ->
                api.myProfile().blockingGet().activeSessions().size() == 1, 30));
        assertTrue(StandIn.call(session, deviceId, "profile.me").contains("Session not found"));
    }
}
