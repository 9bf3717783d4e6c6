/*
 * Activity that handles email verification links. onCreate adds app id args to its intent before
 * the base onCreate, builds a modal progress dialog, connects the helper's progress and finish
 * callbacks, then handles the intent that started it. onNewIntent handles later links, and
 * onDestroy detaches the helper.
 */
package com.brivivel.android.app.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.helpers.EmailVerificationHelper;

import javax.inject.Inject;

public class EmailVerificationActivity extends BaseAppActivity {

    @Inject
    public EmailVerificationHelper emailVerificationHelper;
    /**
     * Created in onCreate before the helper is attached, so onShowProgress always has a dialog to
     * show or dismiss.
     */
    private MaterialDialog progressDialog;

    // Locks portrait orientation on releases before Android O
    private void fixTransparentActivityOrientationBug() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void injectMembers(AppStageComponent appStage) {
        appStage.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Called before super.onCreate, so the orientation request is made before the base
        // activity does its own setup.
        fixTransparentActivityOrientationBug();

        Intent intent = getIntent();
        // put the app id args on the intent before the base activity reads them
        putArgs(
                intent,
                getString(R.string.builder_app_id),
                null);
        setIntent(intent);

        super.onCreate(savedInstanceState);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.progressIndeterminateStyle(true);
        builder.progress(true, 0);
        // Non-cancelable, so the user cannot dismiss the spinner while verification is running.
        builder.cancelable(false);
        progressDialog = builder.build();

        // Attached before handleVerificationIntent runs, so a verification started by the launch
        // intent can already report progress.
        emailVerificationHelper.attach(this, this::onShowProgress);
        emailVerificationHelper.onFinishAction(this::onFinishVerification);


        // Handles the launch intent once the callbacks are wired. Later links arrive through
        // onNewIntent.
        handleVerificationIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy, so the helper stops calling back into this activity.
        emailVerificationHelper.detach();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleVerificationIntent(intent);
    }

    private void handleVerificationIntent(Intent intent) {

        Uri uri = intent.getData();
        // All three conditions must hold: a VIEW action, non-null data, and a URI the helper
        // accepts. Any other intent is ignored, and the current intent is kept.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && uri != null
                && EmailVerificationHelper.isVerificationUri(uri)) {

            emailVerificationHelper.verifyEmail(uri);

            // Replaced only for an accepted link, so getIntent keeps returning the last link that
            // was handled.
            setIntent(intent);
        }
    }

    private void onFinishVerification() {

        // open the main activity only when this activity is the root of its task
        if (isTaskRoot()) {
            IntentUtils.launchMainActivity(this);
        }
        finish();
    }

    /**
     * Callback from the helper: true shows the progress dialog and false dismisses it.
     */
    private void onShowProgress(boolean show) {
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

}
