/*
 * Hosts the sign-up fragment against a local RPC server with an email already filled in. The first
 * test checks the form's labels, the refusal of mismatched passwords and the wheel during the
 * request. It then checks the finished activity's result and the new profile's email. The second
 * test taps Log in and expects the prefilled email to be carried into the login fragment of the
 * activity that follows.
 */
package com.brivivel.android.app.fragments.profile;

import java.time.Duration;
import android.app.Activity;

import com.brivivel.android.app.R;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up checks its form, creates the account on the stand-in and signs in with it; "Log in" switches to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SignupFragmentTest {

    @After
    public void tearDown() {
        server.RpcServer.stop();
    }

    @Test
    public void signUpCreatesTheAccount() throws Exception {
        AppRun.startServer();
        SignupFragment fragment = AppRun.host(SignUpParams.create("new.one@example.com"), SignupFragment.class);
        Activity activity = fragment.getActivity();
        // The email passed in the params is expected prefilled in the field.
        assertEquals("new.one@example.com", fragment.emailEditText.getText().toString());
        // These texts are compared as literal English strings rather than resources, so they
        // depend on the test running in the English locale.
        assertEquals("By signing up you accept the Terms of Service and the Privacy Policy.", fragment.acceptText.getText().toString());
        assertEquals("Event access code", String.valueOf(fragment.accessCode.getHint()));
        assertEquals("Password", String.valueOf(fragment.passwordEditText.getHint()));
        assertEquals("Repeat password", String.valueOf(fragment.repeatPasswordEditText.getHint()));
        // wheelShown lays the screen out at phone size before measuring the wheel.
        assertFalse("a wheel shows at rest", LoginFragmentTest.wheelShown(fragment, fragment.mProgressLayout));

        fragment.passwordEditText.getEditText().setText("secret-pass");
        fragment.repeatPasswordEditText.getEditText().setText("secret-typo");
        assertTrue("the password shows as typed", LoginFragmentTest.masked(fragment.passwordEditText));
        assertTrue("the repeated password shows as typed", LoginFragmentTest.masked(fragment.repeatPasswordEditText));
        // The terms box is ticked so that the mismatched passwords are the only reason left for
        // refusal.
        fragment.acceptCheckBox.setChecked(true);
        fragment.mSignupButton.performClick();
        // The mismatch is reported on the repeat field.
        assertEquals(activity.getString(R.string.password_does_not_match),
                String.valueOf(fragment.repeatPasswordEditText.mError));

        fragment.repeatPasswordEditText.getEditText().setText("secret-pass");
        fragment.mSignupButton.performClick();
        // Checked right after the click, while the sign-up request is still pending.
        assertTrue("no wheel while the request runs", LoginFragmentTest.wheelShown(fragment, fragment.mProgressLayout));
        assertNotNull("sign-up did not complete", AppRun.waitFor(activity::isFinishing, Duration.ofSeconds(30)));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The new account's profile must carry the email given in the params.
        assertEquals("new.one@example.com", fragment.userProfileProvider.profile().badge().attrs().email());
    }

    @Test
    public void logInSwitchesToTheLoginScreen() throws Exception {
        AppRun.startServer();
        SignupFragment fragment = AppRun.host(SignUpParams.create("ada@events.example"), SignupFragment.class);
        Activity activity = fragment.getActivity();
        AppRun.tapText(activity, activity.getString(R.string.log_in));
        // follow returns the activity started by tapping Log in.
        Activity login = AppRun.follow(activity);
        LoginFragment next = (LoginFragment) ((androidx.fragment.app.FragmentActivity) login)
                .getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The email from the sign-up params must reach the login screen's email field.
        assertEquals("ada@events.example", next.emailEditText.getText().toString());
    }
}
