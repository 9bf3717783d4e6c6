package com.brivivel.android.app.activities;

import java.time.Duration;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An activation link opens the verification screen, which asks the link's server and
 * reports the answer; closing the report opens the app. The link's host (events.example) can't
 * be reached from a test, so the answer here is the error report.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailVerificationActivityTest {

    @Test
    public void activationLinkIsCheckedAndReported() throws Exception {
        Activity activity = Robolectric.buildActivity(EmailVerificationActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://events.example/account/activate/token-1"))).setup().get();
        String notVerified = activity.getString(R.string.email_not_verified);
        assertNotNull("no report of the link", AppRun.waitFor(() -> {
            String text = AppRun.dialogText();
            return text != null && text.contains(notVerified);
        }, Duration.ofSeconds(60)));

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName())
                .getComponent(), next.getComponent());
    }
}
