/*
 * Hosts the first reset-password step against a local RPC server with an unknown email already
 * filled in. It submits that email and expects a refusal dialog. It then submits a known email and
 * reads the next started activity's intent to confirm that ModalActivity will show step two.
 */
package com.brivivel.android.app.fragments.profile;

import java.time.Duration;
import android.content.Intent;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.ui.navigation.params.ResetPasswordParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A reset link is asked for a known email (step 2 follows); an unknown email is refused. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordStep1FragmentTest {

    @After
    public void tearDown() {
        server.RpcServer.stop();
    }

    @Test
    public void resetLinkIsSentToAKnownEmailOnly() throws Exception {
        AppRun.startServer();
        ResetPasswordStep1Fragment fragment = AppRun.host(ResetPasswordParams.firstStep("nobody@events.example"),
                ResetPasswordStep1Fragment.class);
        // The email field's hint must be the plain email label.
        assertEquals(fragment.getString(R.string.email), String.valueOf(fragment.mEmailEditText.getHint()));
        // The wheel is checked only when AppRun.phone returns non-null, and it must not show
        // before anything is submitted.
        assertFalse("a wheel shows at rest", AppRun.phone(fragment.requireActivity()) != null
                && fragment.mProgressLayout.mProgressView.isShown());

        // The prefilled unknown email is submitted unchanged.
        fragment.onRequestResetCodeClick();
        String refused = AppRun.waitFor(AppRun::dialogText, Duration.ofSeconds(30));
        assertNotNull("no answer for an unknown email", refused);
        assertTrue(refused, refused.contains(fragment.getString(R.string.reset_password_email_not_found)));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        fragment.mEmailEditText.getEditText().setText("ada@events.example");
        fragment.onRequestResetCodeClick();
        // step 2 opens as its own modal screen
        Intent next = AppRun.waitFor(() -> shadowOf(fragment.getActivity()).getNextStartedActivity(), Duration.ofSeconds(30));
        assertNotNull("step 2 not shown", next);
        assertEquals(ResetPasswordStep2Fragment.class.getName(), next.getStringExtra(ModalActivity.FRAGMENT_NAME));
    }
}
