/*
 * Checks the login screen in two ways. One test logs in against a local RPC server, first with a
 * wrong and then with the right password for the seeded account. The other builds the screen with
 * no server and checks that the email field is validated before any request is made. Two
 * package-level helpers, wheelShown and masked, are also used by the sign-up and credentials
 * tests. A private helper compares views' vertical positions in the window.
 */
package com.brivivel.android.app.fragments.profile;

import java.time.Duration;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;

import android.app.Activity;

import com.brivivel.android.app.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen refuses an empty or malformed email before asking the server; the
 * stand-in's account logs in with its password and is refused with a wrong one.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @After
    public void tearDown() {
        server.RpcServer.stop();
    }

    @Test
    public void standInAccountLogsInAndWrongPasswordIsRefused() throws Exception {
        // No data callback is passed, so this test adds no account; the one it logs in with comes
        // from the server's own data.
        AppRun.startServer();
        LoginFragment fragment = AppRun.host(SignUpParams.create(), LoginFragment.class);
        Activity activity = fragment.getActivity();

        fragment.emailEditText.getEditText().setText("ada@events.example");
        fragment.passwordEditText.getEditText().setText("not-her-secret");
        // masked() needs text in the field, so it is checked after typing.
        assertTrue("the password shows as typed", masked(fragment.passwordEditText));
        fragment.loginWithEmail();
        // Checked right after loginWithEmail returns, while the request is still pending, so the
        // wheel must already be showing.
        assertTrue("no wheel while the request runs", wheelShown(fragment, fragment.mProgressLayout));
        // The refusal arrives as a dialog, whose text is polled for until it appears.
        String refused = AppRun.waitFor(AppRun::dialogText, Duration.ofSeconds(30));
        assertNotNull("no answer to a wrong password", refused);
        assertTrue(refused, refused.contains(activity.getString(R.string.email_or_password_is_invalid)));
        // A refused login must leave the screen open for another try.
        assertFalse(activity.isFinishing());
        // Dismissed so the stale dialog does not stay over the screen during the retry.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        fragment.passwordEditText.getEditText().setText("ada-secret");
        fragment.loginWithEmail();
        assertNotNull("login did not complete", AppRun.waitFor(activity::isFinishing, Duration.ofSeconds(30)));
        // RESULT_OK reports the successful login to the caller; the profile provider then holds
        // the account's first name.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Ada", fragment.userProfileProvider.profile().badge().attrs().firstName());
    }

    @Test
    public void emailIsCheckedBeforeLogin() throws Exception {
        // Built directly rather than through AppRun.host; no server is started, so only local
        // checks can refuse the login.
        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        ModalActivity activity = Robolectric.buildActivity(ModalActivity.class, ModalActivity.intent(
                RuntimeEnvironment.getApplication(), appId, null,
                ContentSwitcherCompat.asFragment(SignUpParams.create(), LoginFragment.class), true))
                .setup().get();
        // Lets the fragment transaction commit so the content frame holds the login fragment.
        ShadowLooper.idleMainLooper();
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        // at rest: no wheel, and the email field above the password
        assertFalse("a wheel shows at rest", wheelShown(fragment, fragment.mProgressLayout));
        assertTrue("the email field is not shown", fragment.emailEditText.isShown());
        // top() returns window y-coordinates, and a smaller y is higher on screen.
        assertTrue("the email is not above the password", top(fragment.emailEditText) < top(fragment.passwordEditText));

        // An empty email must give the empty-email message.
        fragment.emailEditText.getEditText().setText("");
        fragment.passwordEditText.getEditText().setText("secret-pass");
        fragment.loginWithEmail();
        assertEquals(activity.getString(R.string.email_is_empty), String.valueOf(fragment.emailEditText.mError));

        // A value with no @ must give the invalid-email message, not the empty one.
        fragment.emailEditText.getEditText().setText("someone.example.com");
        fragment.loginWithEmail();
        assertEquals(activity.getString(R.string.email_is_invalid), String.valueOf(fragment.emailEditText.mError));
        // Only the email is at fault, so the password field must stay without an error.
        assertNull(fragment.passwordEditText.mError);

        AppRun.tapText(activity, activity.getString(R.string.close));
        assertTrue("Close did not leave the login", activity.isFinishing());
    }

    /** Whether the screen's progress layout shows its wheel on a phone (sign-up's test asks it too). */
    static boolean wheelShown(androidx.fragment.app.Fragment fragment, com.brivivel.android.app.widget.ProgressLayout progress) {
        // Sets the activity to phone size first, so the wheel's height below reflects that layout.
        AppRun.phone(fragment.getActivity());
        android.view.View wheel = progress.mProgressView;
        // Being shown is not enough on its own, since a view that has not been laid out has zero
        // height. A positive height is therefore also required.
        return wheel.isShown() && wheel.getHeight() > 0;
    }

    /** Whether the field shows what was typed into it as dots (sign-up's and the credentials' tests ask it too). */
    static boolean masked(com.brivivel.android.app.widget.FloatLabelEditText field) {
        android.widget.EditText edit = field.getEditText();
        String typed = edit.getText().toString();
        // All three must hold: text typed, a PasswordTransformationMethod set, and the transformed
        // text not containing what was typed. For example, "secret-pass" rendered as dots gives
        // true, while an empty field always gives false.
        return !typed.isEmpty() && edit.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod
                && !edit.getTransformationMethod().getTransformation(edit.getText(), edit).toString().contains(typed);
    }

    /**
     * Reads the view's position in its window; getLocationInWindow puts x at index 0 and y at
     * index 1.
     */
    private static int top(android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
