package com.brivivel.android.app.fragments;

import com.brivivel.android.app.AppRun;
import android.app.Dialog;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.widget.FloatLabelEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The form, tapped at phone size, sends hub.requestDemo and thanks the user; a malformed email is
 * refused unsent and the form shows again with its error.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestDemoFragmentTest {

    @Before
    public void setUp() throws IOException {
        // Each test gets its own server, stopped in tearDown.
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void demoRequestIsSentAndAMalformedEmailRefused() throws InterruptedException {
        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        ModalActivity activity = Robolectric.buildActivity(ModalActivity.class, ModalActivity.intent(
                RuntimeEnvironment.getApplication(), appId, null,
                ContentSwitcherCompat.asFragment(SignUpParams.create(), RequestDemoFragment.class), true))
                .setup().get();
        // Lets the fragment transaction run so the form is in the content frame before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        RequestDemoFragment fragment = (RequestDemoFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        fragment.mNameEditText.getEditText().setText("Ann Lee");
        // No "@", so validation must refuse it before anything is sent.
        fragment.mEmailEditText.getEditText().setText("ann.example.com");
        fragment.mCompanyEditText.getEditText().setText("Acme");
        for (FloatLabelEditText field : new FloatLabelEditText[]{
                fragment.mNameEditText, fragment.mEmailEditText, fragment.mCompanyEditText}) {
            // Each field is touched in turn, as a user taps through the form, with a label naming
            // what was touched.
            AppRun.touch(activity, field.getEditText(), "the field " + field.getHint());
        }
        AppRun.touch(activity, fragment.requestDemoButton, "the Request demo button");
        // String.valueOf turns a missing error into "null", so the comparison fails instead of
        // throwing.
        assertEquals(activity.getString(R.string.email_is_invalid), String.valueOf(fragment.mEmailEditText.mError));
        // No dialog means the request produced no reply.
        assertNull(ShadowDialog.getLatestDialog());

        // the form shows again, its email marked, and takes the address mended
        AppRun.touch(activity, fragment.mEmailEditText.getEditText(), "the email field after its error");
        fragment.mEmailEditText.getEditText().setText("ann@example.com");
        AppRun.touch(activity, fragment.requestDemoButton, "the Request demo button after a bad email");
        Dialog thanks = null;
        // Polls up to 200 times every 50 ms, about 10 s, idling the main looper each time so the
        // server's answer can be handled and the dialog shown.
        for (int i = 0; i < 200 && thanks == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            thanks = ShadowDialog.getLatestDialog();
        }
        assertNotNull("no reply to the demo request", thanks);
        // The thanks text is read from the dialog's standard message view.
        assertEquals(activity.getString(R.string.we_ll_be_in_touch),
                ((TextView) thanks.findViewById(android.R.id.message)).getText().toString());
        // After a successful send the email field is left empty.
        assertTrue(fragment.mEmailEditText.getEditText().getText().length() == 0);
    }
}
