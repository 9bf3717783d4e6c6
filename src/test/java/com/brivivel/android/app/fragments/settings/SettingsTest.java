/*
 * Exercises the settings screens against a local RPC server that is started and signed into before
 * each test, and stopped after it. Most tests flip a switch or tap a row on a hosted fragment and
 * answer any dialog it opens through ShadowDialog. They then poll the server's copy of the profile
 * through the kept RpcApi until the expected settings key reads "true". Others follow a started
 * activity to see which fragment fills content_frame, or register a new account to reach the email
 * change. One registers a second device session through raw RPC calls and logs it out from the
 * devices list.
 */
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The notification and messaging switches (the latter after its confirmation) and the
 * session recommendations (after a reason is picked) reach profile.settings; the devices screen lists the signed-in
 * sessions and logs another device out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * This is the RpcApi of the user signed in by setUp; the tests read server state through it
     * rather than through the views.
     */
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

    /** Laid out at a phone's size, each settings row shows its words and opens its screen or page. */
    @Test
    public void settingsRowsShowTheirWordsAndOpenTheirScreens() throws Exception {
        // Each row pairs a label string resource with the fragment class it must open; a null
        // class marks a row that starts an ACTION_VIEW page instead.
        Object[][] rows = {
            {R.string.edit_profile, EditProfileFragment.class},
            {R.string.change_password, com.brivivel.android.app.fragments.profile.ChangePasswordFragment.class},
            {R.string.notifications_settings, NotificationSettingsFragment.class},
            {R.string.recommendations, RecommendationsSettingsFragment.class},
            {R.string.manage_devices, DevicesManageFragment.class},
            {R.string.privacy_policy, null},
            {R.string.terms_of_services, null}};
        for (Object[] row : rows) {
            // The settings screen is hosted again on every pass, because each tap navigates away
            // from the previous one.
            AppSettingsFragment settings = AppRun.host(Empty.create(), AppSettingsFragment.class);
            android.app.Activity screen = settings.getActivity();
            String words = settings.getString((Integer) row[0]);
            AppRun.tap(screen, words);
            if (row[1] == null) {
                // For a page row no fragment is hosted, so only the started intent's action is
                // checked.
                android.content.Intent page = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
                assertNotNull(words + " opened no page", page);
                assertEquals(android.content.Intent.ACTION_VIEW, page.getAction());
                continue;
            }
            androidx.fragment.app.FragmentActivity opened = (androidx.fragment.app.FragmentActivity) AppRun.follow(screen);
            Object shown = AppRun.waitFor(() -> {
                Object fragment = opened.getSupportFragmentManager().findFragmentById(R.id.content_frame);
                // Returning null keeps the wait polling until a fragment of the expected class
                // fills the frame.
                return ((Class<?>) row[1]).isInstance(fragment) ? fragment : null;
            }, Duration.ofSeconds(5));
            assertNotNull(words + " did not open its screen", shown);
        }
    }

    @Test
    public void pushSwitchReachesProfileSettings() throws Exception {
        NotificationSettingsFragment fragment = AppRun.host(Empty.create(), NotificationSettingsFragment.class);
        // Waiting until the loaded profile has checked the switch makes the later toggle a real
        // change from the stored value.
        assertNotNull("switch not set from the profile",
                AppRun.waitFor(fragment.pushNotificationsSwitch::isChecked, Duration.ofSeconds(30)));

        // The sense is inverted: switching push off is expected to store disable_push as "true".
        fragment.pushNotificationsSwitch.setChecked(false);
        assertNotNull("profile.settings not sent", AppRun.waitFor(() ->
                "true".equals(api.myProfile().blockingGet().settings().get("disable_push")), Duration.ofSeconds(30)));
    }

    @Test
    public void messagingSwitchAsksThenReachesProfileSettings() throws Exception {
        AppSettingsFragment fragment = AppRun.host(Empty.create(), AppSettingsFragment.class);
        assertNotNull("switch not set from the profile",
                AppRun.waitFor(fragment.privateMessagesSwitch::isChecked, Duration.ofSeconds(30)));

        // Unchecking this switch opens a MaterialDialog. The setting is expected only after its
        // positive button is pressed.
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
        // The reasons dialog appears asynchronously, so its text is polled for up to 10 seconds.
        String reasons = AppRun.waitFor(AppRun::dialogText, Duration.ofSeconds(10));
        assertNotNull("no reasons asked", reasons);
        assertTrue(reasons, reasons.contains(fragment.getString(R.string.they_are_not_helpful))
                && reasons.contains(fragment.getString(R.string.they_are_distracting)));

        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        // Picks the first listed reason before confirming; the setting is expected to reach the
        // server only after a reason is chosen.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // The key is read from the fragment's own constant, so this check follows any change to
        // the name the fragment sends.
        assertNotNull("profile.settings not sent", AppRun.waitFor(() -> "true".equals(api.myProfile().blockingGet().settings()
                .get(RecommendationsSettingsFragment.DISABLE_SESSION_RECOMMENDATIONS)), Duration.ofSeconds(30)));
    }

    /** The networking switch reaches profile.settings and shows so when the screen opens again. */
    @Test
    public void networkingSwitchReachesProfileSettingsAndShowsAgain() throws Exception {
        RecommendationsSettingsFragment fragment = AppRun.host(Empty.create(), RecommendationsSettingsFragment.class);
        fragment.vNetworkingSwitch.setChecked(false);
        // the app's profile, reloaded from the server once the setting is sent
        assertNotNull("profile.settings not sent", AppRun.waitFor(() -> "true".equals(fragment.userProfileProvider.profile()
                .settings().get("disable_profile_recommendations")), Duration.ofSeconds(30)));
        // A fresh host reads the switch from the reloaded profile, and an unchecked switch shows
        // the stored opt-out.
        assertFalse(AppRun.host(Empty.create(), RecommendationsSettingsFragment.class).vNetworkingSwitch.isChecked());
    }

    /** An account made by sign-up is not pre-created: its settings offer the email change, which runs. */
    @Test
    public void newAccountChangesItsEmailFromTheSettings() throws Exception {
        // blockingGet waits for registration to finish. Later myProfile calls expect to see the
        // new account, so the API must now be signed in as it.
        api.register("new.one@example.com", "secret-pass", null).blockingGet();
        AppSettingsFragment settings = AppRun.host(Empty.create(), AppSettingsFragment.class);
        // The provider still holds the earlier account, so it is reloaded to pick up the new one.
        settings.userProfileProvider.reload();
        assertNotNull("the new account is not loaded", AppRun.waitFor(() -> "new.one@example.com".equals(
                settings.userProfileProvider.profile().badge().attrs().email()), Duration.ofSeconds(30)));
        // Visibility changes posted after the load run only once the main looper is idled.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, settings.changeEmail.getVisibility());

        settings.changeEmail.performClick();
        com.brivivel.android.app.fragments.profile.ChangeEmailFragment change = (com.brivivel.android.app.fragments.profile.ChangeEmailFragment)
                ((androidx.fragment.app.FragmentActivity) AppRun.follow(settings.getActivity())).getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // The second field takes the new address and the third the account's password.
        change.secondEditText.getEditText().setText("new.two@example.com");
        change.thirdEditText.getEditText().setText("secret-pass");
        change.onSubmitClick();
        assertNotNull("the email did not change", AppRun.waitFor(() -> "new.two@example.com".equals(
                api.myProfile().blockingGet().badge().attrs().email()), Duration.ofSeconds(30)));
    }

    @Test
    public void anotherDeviceIsLoggedOut() throws Exception {
        // Ada signed in on a second device too
        String device = AppRun.call(null, null, "device.registerWithSession", "android", "v1", "1");
        // Pulls the quoted device value out of the raw JSON reply text; for example, a reply
        // containing "device":"d1" gives d1. The session on the next line is extracted the same
        // way.
        String deviceId = device.replaceAll(".*\"device\":\"([^\"]+)\".*", "$1");
        String session = device.replaceAll(".*\"session\":\"([^\"]+)\".*", "$1");
        // Logging in under that session and device signs the same user in on a second device.
        AppRun.call(session, deviceId, "device.loginIntoProfile", "ada@events.example", "ada-secret");

        DevicesManageFragment fragment = AppRun.host(Empty.create(), DevicesManageFragment.class);
        // Reloading makes the provider fetch the profile that now lists both sessions.
        fragment.userProfileProvider.reload();
        RecyclerView list = fragment.mRecyclerView;
        assertNotNull("sessions not listed", AppRun.waitFor(() -> {
            // measure(0, 0) passes UNSPECIFIED specs, and the explicit layout then gives the list
            // a size; without a layout, no rows are bound and the count stays 0.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.getChildCount() == 2;
        }, Duration.ofSeconds(30)));

        View other = null;
        // Of the two rows, the one whose last_active does not read the current-device label is the
        // other session; if none differs, other stays null and the assert fails.
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            String lastActive = ((android.widget.TextView) row.findViewById(R.id.last_active)).getText().toString();
            if (!lastActive.equals(fragment.getString(R.string.current_device))) {
                other = row;
            }
        }
        assertNotNull(other);
        // Logout opens an AlertDialog; its positive button confirms the logout.
        other.findViewById(R.id.device_logout).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull("the other device is still signed in", AppRun.waitFor(() ->
                api.myProfile().blockingGet().activeSessions().size() == 1, Duration.ofSeconds(30)));
        // Calls made with the removed session now come back with a "Session not found" error in
        // the reply text.
        assertTrue(AppRun.call(session, deviceId, "profile.me").contains("Session not found"));
    }
}
