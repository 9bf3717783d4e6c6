/*
 * Exercises password and email changes against a local RPC server. setUp starts the server with
 * one extra account that has only an invite code and a password, then signs in with the seeded
 * email account; tearDown stops the server after each test. Each test hosts a profile fragment
 * through AppRun, fills its three float-label fields and submits. It then waits up to thirty
 * seconds for either an error on a field or the activity finishing. Success is confirmed by
 * signing in again with the new credentials.
 */
package com.brivivel.android.app.fragments.profile;

import java.time.Duration;
import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import com.brivivel.android.app.R;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The password and the email change through the stand-in, each only with the current
 * password (the email's form tapped at phone size); the new credentials then sign in. An account
 * without an email adds one from its settings, which then shows and signs in; another account's
 * email is refused on the email field.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeCredentialsTest {

    /**
     * The data callback appends one object to the "accounts" array. With no email it can log in
     * only with its invite code.
     */
    @Before
    public void setUp() throws Exception {
        // Grace's account has no email yet: she signs in with her invite code
        AppRun.startServer(data -> data.withArray("accounts").addObject().put("invite", "INVITE-GRACE")
                .put("password", "grace-secret").put("firstName", "Grace"));
        // This makes the seeded account the current user for the change tests; the add-email test
        // later logs in as the other account over it.
        AppRun.signIn("ada@events.example", "ada-secret");
    }

    @After
    public void tearDown() {
        // Stopping the server after each test lets the next setUp start it fresh, so a changed
        // password or email does not carry over.
        server.RpcServer.stop();
    }

    @Test
    public void passwordChangesWithTheCurrentOneOnly() throws Exception {
        // Empty params: the change-password screen needs no input to open.
        ChangePasswordFragment fragment = AppRun.host(Empty.create(), ChangePasswordFragment.class);
        Activity activity = fragment.getActivity();
        // The first field holds the current password, the second and third the new one and its
        // repeat. The current one is wrong on purpose.
        fragment.firstEditText.getEditText().setText("not-her-secret");
        fragment.secondEditText.getEditText().setText("new-secret");
        fragment.thirdEditText.getEditText().setText("new-secret");
        // masked() returns false for an empty field, so this check must come after typing.
        for (com.brivivel.android.app.widget.FloatLabelEditText field
                : new com.brivivel.android.app.widget.FloatLabelEditText[] {fragment.firstEditText, fragment.secondEditText, fragment.thirdEditText}) {
            assertTrue(field.getHint() + " shows as typed", LoginFragmentTest.masked(field));
        }
        fragment.onSubmitClick();
        // A wrong current password must come back as an error on the first field rather than
        // finishing the screen.
        assertNotNull("a wrong current password was not marked", AppRun.waitFor(() -> fragment.firstEditText.mError, Duration.ofSeconds(30)));
        assertEquals(activity.getString(R.string.password_current_is_invalid), String.valueOf(fragment.firstEditText.mError));

        // Only the current password is corrected; the new one and its repeat are still filled from
        // before.
        fragment.firstEditText.getEditText().setText("ada-secret");
        fragment.onSubmitClick();
        // The activity finishing is taken as the change having been accepted.
        assertNotNull("the change did not complete", AppRun.waitFor(activity::isFinishing, Duration.ofSeconds(30)));
        // Signing in with the new password proves the server stored it.
        AppRun.signIn("ada@events.example", "new-secret");
    }

    @Test
    public void emailChangesAndSignsIn() throws Exception {
        ChangeEmailFragment fragment = AppRun.host(Empty.create(), ChangeEmailFragment.class);
        Activity activity = fragment.getActivity();
        // The current email is filled in after the screen opens, so it is polled rather than read
        // once.
        assertNotNull("the current email is not shown", AppRun.waitFor(() ->
                "ada@events.example".equals(fragment.firstEditText.getText().toString()), Duration.ofSeconds(30)));

        fragment.secondEditText.getEditText().setText("ada.l@events.example");
        fragment.thirdEditText.getEditText().setText("ada-secret");
        // the password shows as dots, the emails as typed
        assertTrue("the password shows as typed", LoginFragmentTest.masked(fragment.thirdEditText));
        assertFalse("the current email shows as dots", LoginFragmentTest.masked(fragment.firstEditText));
        assertFalse("the new email shows as dots", LoginFragmentTest.masked(fragment.secondEditText));
        AppRun.touch(activity, fragment.secondEditText.getEditText(), "the new email field");
        AppRun.touch(activity, fragment.thirdEditText.getEditText(), "the password field");
        AppRun.touch(activity, fragment.submitButton, "the Change email button");
        // Either outcome counts as success: the activity finishing, or its content frame switching
        // to the verification fragment.
        assertNotNull("the change did not complete", AppRun.waitFor(() -> activity.isFinishing()
                || fragment.requireActivity().getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof ProfileVerificationFragment, Duration.ofSeconds(30)));
        // The new email signs in with the unchanged password.
        AppRun.signIn("ada.l@events.example", "ada-secret");
    }

    @Test
    public void addedEmailBecomesTheLogin() throws Exception {
        // Logging in with the invite code through a hosted login fragment's rpcApi makes the
        // email-less account current; blockingGet waits for the response.
        AppRun.host(SignUpParams.create(), LoginFragment.class).rpcApi.login("INVITE-GRACE", "grace-secret", null).blockingGet();
        AppSettingsFragment settings = AppRun.host(Empty.create(), AppSettingsFragment.class);
        // reload makes settings fetch the newly current account's profile, after which the row's
        // text should read Add email.
        settings.userProfileProvider.reload();
        assertNotNull("Add email is not offered", AppRun.waitFor(() ->
                settings.getString(R.string.add_email).equals(settings.changeEmail.getText().toString()), Duration.ofSeconds(30)));
        AppRun.touch(settings.getActivity(), settings.changeEmail, "the Add email row");
        // follow returns the activity started by the tap; the add-email fragment is read from its
        // content frame.
        AddEmailFragment fragment = (AddEmailFragment) ((FragmentActivity) AppRun.follow(settings.getActivity()))
                .getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Activity activity = fragment.getActivity();
        // Ada's email is refused, and the refusal shows on the email field, not the password
        fragment.firstEditText.getEditText().setText("ada@events.example");
        // The second and third fields take the new password and its repeat.
        fragment.secondEditText.getEditText().setText("grace-new");
        fragment.thirdEditText.getEditText().setText("grace-new");
        AppRun.touch(activity, fragment.submitButton, "the Add email button");
        assertNotNull("another account's email was not marked on the email field",
                AppRun.waitFor(() -> fragment.firstEditText.mError, Duration.ofSeconds(30)));
        // The error must be the already-used message. The next two checks ensure it is not placed
        // on the password field and that focus moves to the email.
        assertEquals(activity.getString(R.string.email_is_already_used), String.valueOf(fragment.firstEditText.mError));
        assertNull("the password field shows an error", fragment.secondEditText.mError);
        assertTrue("the email field is not focused", fragment.firstEditText.getEditText().hasFocus());

        // Only the email changes; the passwords stay filled for the retry.
        fragment.firstEditText.getEditText().setText("grace@events.example");
        AppRun.touch(activity, fragment.submitButton, "the Add email button");
        assertNotNull("the email was not added", AppRun.waitFor(activity::isFinishing, Duration.ofSeconds(30)));
        // The profile is polled until its badge carries the added email, since the update reaches
        // it asynchronously.
        assertNotNull("the profile does not show the added email", AppRun.waitFor(() -> "grace@events.example".equals(
                settings.userProfileProvider.profile().badge().attrs().email()), Duration.ofSeconds(30)));
        // The added email, together with the password set with it, now signs in.
        AppRun.signIn("grace@events.example", "grace-new");
    }
}
