/*
 * Starts the app as a launcher would and follows the splash's routing under Robolectric against a
 * local RPC server. One test expects MainActivity or GuideActivity and prints the reached screen's
 * texts. One turns on force_login, submits the sign-up form, and expects the splash to restart and
 * route to MainActivity with the new account's profile. One stops the server, expects a dialog
 * with the internet-required text and no next activity, then restarts the server and presses
 * retry. The server is stopped after each test.
 */
package com.brivivel.android.app.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the program starts from its Application and its
 * launcher (SplashActivity) against the server stand-in, and the splash routes to the home screen, or
 * to sign-up when the hub forces a login, and once a new account signs up to the home, signed in; with
 * no server it offers a retry. Prints the screen it reached and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void launcherReachesTheHomeScreen() throws Exception {
        AppRun.startServer();
        // Confirms Robolectric created the app's own Application class, so the real application
        // startup ran.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseBrivivelApplication);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppRun.waitFor(() -> shadowOf(splash.get()).getNextStartedActivity(), Duration.ofSeconds(30));
        assertNotNull("the splash routed nowhere", next);

        // A null component means an implicit intent; home then stays null, and the next assertion
        // fails with the intent in its message.
        Class<? extends Activity> home = next.getComponent() == null ? null
                : Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Either activity counts as the home screen here.
        assertTrue("routed to " + next, home == MainActivity.class || home == GuideActivity.class);

        Activity screen = Robolectric.buildActivity(home, next).setup().get();
        // Three seconds pass so the home can load before its texts are printed.
        idle(Duration.ofSeconds(3));
        System.out.println("Reached " + screen.getClass().getSimpleName() + ": "
                + AppRun.texts(screen.getWindow().getDecorView()));
    }

    @Test
    public void forcedLoginRoutesToSignUp() throws Exception {
        // force_login is set under hub.settings in the served data before the splash starts.
        AppRun.startServer(data -> ((ObjectNode) data.path("hub").path("settings")).put("force_login", true));

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppRun.waitFor(() -> shadowOf(splash.get()).getNextStartedActivity(), Duration.ofSeconds(30));
        assertNotNull("the splash routed nowhere", next);
        assertEquals(SingleActivity.class.getName(), next.getComponent().getClassName());
        SingleActivity signUp = Robolectric.buildActivity(SingleActivity.class, next).setup().get();
        assertTrue("not the sign-up screen", signUp.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame) instanceof SignupFragment);

        // a new account signs up; the splash starts anew and opens the home, signed in
        SignupFragment form = (SignupFragment) signUp.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        form.emailEditText.getEditText().setText("forced.one@example.com");
        form.passwordEditText.getEditText().setText("secret-pass");
        form.repeatPasswordEditText.getEditText().setText("secret-pass");
        form.acceptCheckBox.setChecked(true);
        form.mSignupButton.performClick();
        assertNotNull("sign-up did not complete", AppRun.waitFor(signUp::isFinishing, Duration.ofSeconds(30)));
        // The sign-up screen starts the splash again; building it from that intent replays the
        // routing, now signed in.
        Intent again = shadowOf(signUp).getNextStartedActivity();
        assertNotNull("the splash does not start anew", again);
        assertEquals(SplashActivity.class.getName(), again.getComponent().getClassName());
        SplashActivity restarted = Robolectric.buildActivity(SplashActivity.class, again).setup().get();
        Intent home = AppRun.waitFor(() -> shadowOf(restarted).getNextStartedActivity(), Duration.ofSeconds(30));
        assertNotNull("the splash routed nowhere after sign-up", home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The profile is read through the fragment's own rpcApi, and blockingGet waits for the
        // reply; the email must be the one just signed up.
        assertEquals("forced.one@example.com", form.rpcApi.myProfile().blockingGet().badge().attrs().email());
    }

    @Test
    public void unreachableServerOffersRetry() throws Exception {
        // Stops any server still running, so the splash's calls fail from the start.
        RpcServer.stop();

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog retry = AppRun.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog is matched by its text, not only by being the latest one, so another
            // dialog can't end the wait.
            return dialog != null && dialog.isShowing() && AppRun.texts(dialog.getWindow().getDecorView()).contains(
                    splash.get().getString(R.string.internet_connection_required)) ? dialog : null;
        }, Duration.ofSeconds(40));
        assertNotNull("no retry offered", retry);
        // Nothing may have been started while the server was down.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // Retry starts the wait again: with the server up it now reaches the home screen
        AppRun.startServer();
        ((AlertDialog) retry).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server is started before Retry is clicked, so the new attempt can succeed; any
        // started activity counts as success.
        assertNotNull(AppRun.waitFor(() -> shadowOf(splash.get()).getNextStartedActivity(), Duration.ofSeconds(40)));
    }

    /**
     * Polls a supplier that never returns a value, so the whole duration elapses.
     */
    private static void idle(Duration duration) throws InterruptedException {
        AppRun.waitFor(() -> null, duration);
    }
}
