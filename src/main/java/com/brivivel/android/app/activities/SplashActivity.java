/*
 * Shows the splash image and then decides which screen the app opens on. onCreate binds the views,
 * injects dependencies through an app-stage component built for the app id in resources, reloads
 * configs, starts the image load and sends the one-time install and device-describe reports. Each
 * onResume checks Play Services, possibly showing a dialog first. It then subscribes to the
 * combined config, settings and access streams, and once settings exist it routes through
 * checkLogin, checkAccess and checkSnapshot to sign-up, access code, the main or guide screen, or
 * a retry dialog. Subscriptions and dialogs held in resumeSubscription are disposed in onPause.
 */
package com.brivivel.android.app.activities;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.gcm.GcmUtils;
import com.brivivel.android.app.model.DeviceInfo;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.helpers.LogoutHelper;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashActivity extends AppCompatActivity {

    /**
     * Debounce window in milliseconds: the combined stream must stay quiet for 2000 ms before a
     * value passes, so routing happens no sooner than 2 seconds after the first combined value.
     */
    private static final int SPLASH_SCREEN_TIMEOUT = 2000;
    /**
     * Key in the default SharedPreferences; a missing key reads as true, so a fresh install counts
     * as the first run.
     */
    public static final String FIRST_RUN = "firstRun";
    public static final String DEVICE_DESCRIBE = "deviceDescribe";

    @BindView(R.id.splash_image_view)
    public ImageView splashImageView;

    @BindView(R.id.loading_textview)
    public TextView loadingTextView;

    /**
     * Read from R.string.builder_app_id in onCreate and passed to the stage component and to every
     * screen this activity opens.
     */
    private String mAppId;

    @Inject
    public KeenHelper mKeenHelper;

    @Inject
    public RpcApi rpcApi;

    @Inject
    public AppMetadataHelper mAppMetadataHelper;

    @Inject
    public FlowUtils flowUtils;

    @Inject
    public AppConfigsProvider appConfigsProvider;

    @Inject
    public AppSettingsProvider appSettingsProvider;

    @Inject
    public Cursor<AccessSettings.State> accessCursor;

    /**
     * Kept after onCreate so checkLogin can hand it to LogoutHelper when it clears app state.
     */
    private AppStageComponent appStageComponent;
    private BaseBrivivelApplication application;

    /**
     * Created anew on every onResume and cleared in onPause; it stays null until the first
     * onResume.
     */
    private CompositeDisposable resumeSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Views must be bound before loadSplash writes to splashImageView and loadingTextView.
        ButterKnife.bind(this, getWindow().getDecorView());

        mAppId = getString(R.string.builder_app_id);

        application = BaseBrivivelApplication.getApp(this);
        // The injected fields are still null at this point; they are set only by the inject call
        // on the next line, so every use of them must come after it.
        appStageComponent = application.getOrCreateAppStageComponent(mAppId, null);
        appStageComponent.createFlavourAppComponent()
                .inject(this);

        // Configs are reloaded here, before onResume subscribes to configsUpdates in
        // postSplashTimeout.
        appConfigsProvider.reload();

        loadSplash();
        attemptReportInstall();
        attemptReportDescribe();
    }

    /**
     * Sends the device description once: the flag is set to false right after the request is
     * subscribed, not when it succeeds, so a failed request is only logged and is not sent again
     * on later launches.
     */
    private void attemptReportDescribe() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        if (prefs.getBoolean(DEVICE_DESCRIBE, true)) {
            // The response is ignored; only errors are logged.
            rpcApi.deviceDescribe(DeviceInfo.create())
                    .subscribe(response -> { },
                               error -> Timber.w(error));
            prefs.edit().putBoolean(DEVICE_DESCRIBE, false).apply();
        }
    }

    /**
     * Reports the install once; the FIRST_RUN flag persists in the default preferences, so later
     * launches skip the report.
     */
    private void attemptReportInstall() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        if (prefs.getBoolean(FIRST_RUN, true)) {
            mKeenHelper.reportInstall();
            prefs.edit().putBoolean(FIRST_RUN, false).apply();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with action "exit" delivered to this running activity closes it; any other
        // action is ignored.
        if ("exit".equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    public void onPause() {
        // resumeSubscription is non-null here because onResume always runs before onPause;
        // clearing it disposes the pending routing and dismisses any dialog registered with it.
        super.onPause();
        // unsubscribe all content updates
        resumeSubscription.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Disposes anything left from an earlier resume so that an old routing subscription or
        // dialog cannot fire next to the new one.
        if (resumeSubscription != null) {
            resumeSubscription.clear();
        }
        resumeSubscription = new CompositeDisposable();
        // GCM registration is attempted again on every resume.
        GcmUtils.attemptToRegisterGCM(this, rpcApi);
        GcmUtils.GcmError gcmError = GcmUtils.checkPlayServices(this);
        // The dialog appears only when a recovery intent exists; an error without one takes the
        // same path as no error and goes straight to postSplashTimeout.
        if (gcmError != null && gcmError.recoverPendingIntent != null) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(this)
                            .setTitle(gcmError.errorMessage);
            builder.setMessage(R.string.some_feature_may_not_work_message);
            // Cancel and back-cancel both continue the splash flow despite the Play Services
            // problem.
            builder.setNegativeButton(android.R.string.cancel,
                    (dialog, which) -> postSplashTimeout());
            // let the user resolve the Play Services problem
            builder.setPositiveButton(gcmError.recoverActionString,
                    (dialog, which) -> {
                        try {
                            // This button does not call postSplashTimeout; the splash flow
                            // continues only when onResume runs again.
                            gcmError.recoverPendingIntent.send();
                        } catch (PendingIntent.CanceledException ex) {
                            Timber.w(ex);
                        }
                    });
            builder.setOnCancelListener(dialog -> postSplashTimeout());
            Dialog dialog = builder.create();
            dialog.show();
            // Registered so that clearing resumeSubscription in onPause also dismisses this
            // dialog.
            resumeSubscription.add(Disposable.fromRunnable(dialog::dismiss));
        } else {
            postSplashTimeout();
        }
    }

    /**
     * combineLatest emits only after each of the three sources has emitted at least once. Debounce
     * then holds each value until 2 s pass without a newer one, the filter drops values whose
     * settings are null, firstElement takes one result and timeout limits the wait. Example:
     * settings arrive 3 s after subscribing and nothing changes afterwards, so the debounced value
     * passes at 5 s and is routed. If settings stay null, a TimeoutException reaches onStartFailed
     * at 20 s and the retry dialog appears.
     */
    private void postSplashTimeout() {
        resumeSubscription.add(Observable.combineLatest(
                appConfigsProvider.configsUpdates(),
                appSettingsProvider.settingsUpdates(),
                RxUtils.asObservable(accessCursor),
                Triple::create
        )
                // wait for something suitable
                .debounce(SPLASH_SCREEN_TIMEOUT, TimeUnit.MILLISECONDS)
                .filter(triple -> triple.second.settings() != null)
                .firstElement()
                // wait some predefined timeout for it to huppen
                // otherwise - cancel everything
                .timeout(20, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tripleSettings -> {

                    final AppConfigs.State configsState = tripleSettings.first;
                    final AppSettings.State settingsState = tripleSettings.second;
                    final AccessSettings.State accessState = tripleSettings.third;

                    // Non-null because the filter upstream passes only triples with settings.
                    HubSettings hub = settingsState.settings();

                    // do flow actions
                    if (mAppMetadataHelper.isSocial() && hub.forceLogin) {
                        checkLogin(settingsState, accessState, configsState);
                    } else {
                        checkAccess(settingsState, accessState, configsState);
                    }

                }, this::onStartFailed));
    }

    /**
     * Signup and VerifyEmail both open SingleActivity with SignupFragment, but only Signup clears
     * the app state first; any other login action continues to checkAccess. The splash is not
     * finished on this path.
     */
    private void checkLogin(AppSettings.State appSettingsState,
                            AccessSettings.State accessState,
                            AppConfigs.State state) {
        FlowUtils.LoginAction action = flowUtils.userProfileLoginAction();

        // force user to login
        if (action == FlowUtils.LoginAction.Signup
                || action == FlowUtils.LoginAction.VerifyEmail) {
            // if login is forced but no user, do logout
            // just in case
            if (action == FlowUtils.LoginAction.Signup) {
                LogoutHelper.create(application, appStageComponent)
                        .clearAppState();
            }
            Timber.d("Force to login");
            startActivity(
                    SingleActivity.intent(
                            this, mAppId, null,
                            ContentSwitcherCompat.asFragment(
                                    SignUpParams.create(),
                                    SignupFragment.class
                            ),
                            true
                    ),
                    ActivityOptions.makeCustomAnimation(this, 0, 0)
                            .toBundle()
            );
        } else {
            checkAccess(appSettingsState, accessState, state);
        }

    }

    /**
     * Opens the access-code screen when local access is false, or when the hub requires a code and
     * no hash is stored (TextUtils.isEmpty treats null as empty). Example: access true, accessCode
     * true and hash "" still lead to the code screen; otherwise the snapshot check runs.
     */
    private void checkAccess(AppSettings.State appSettingsState,
                             AccessSettings.State accessState,
                             final AppConfigs.State appConfigsState) {

        final boolean localAccess = accessState.access();
        final HubSettings hubSettings = appSettingsState.settings();

        if (!localAccess || (hubSettings.accessCode && TextUtils.isEmpty(accessState.accessHash()))) {
            Timber.d("Access code");
            startActivity(
                    AccessCodeActivity.intent(this, mAppId, null, true),
                    ActivityOptions.makeCustomAnimation(this, 0, 0).toBundle()
            );
        } else {
            checkSnapshot(appConfigsState);
        }
    }

    private void checkSnapshot(AppConfigs.State appConfigsState) {
        // Without a loaded app config there is nothing to show, so the retry dialog appears
        // instead of navigating.
        if (appConfigsState.appConfig() == null) {
            Timber.d("Couldn't proceed without snapshot file");
            splashRetryDialog();
        } else {
            openNextActivity();
        }
    }

    /**
     * Social apps go to MainActivity and all others to GuideActivity, both with the app id
     * attached. The splash then finishes itself, which the sign-up and access-code paths do not
     * do.
     */
    private void openNextActivity() {
        Intent nextIntent;
        if (mAppMetadataHelper.isSocial()) {
            nextIntent = new Intent(SplashActivity.this, MainActivity.class);
        } else {
            nextIntent = new Intent(SplashActivity.this, GuideActivity.class);
        }
        BaseAppActivity.putArgs(nextIntent, mAppId, null);
        startActivity(nextIntent);
        finish();
    }

    /**
     * Receives every error from the routing chain, including the 20-second timeout, and turns it
     * into the retry dialog.
     */
    public void onStartFailed(Throwable throwable) {
        Timber.w(throwable, "Splash start failed");
        splashRetryDialog();
    }

    /**
     * Cancel closes the activity and Retry subscribes again into the current resumeSubscription.
     * The dialog ignores back and outside taps, so the user has to choose.
     */
    private void splashRetryDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        builder.setMessage(R.string.internet_connection_required);
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> finish());
        builder.setPositiveButton(getString(R.string.retry), (dialog, which) -> postSplashTimeout());
        // not cancelable
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        // cancel() still closes the dialog from code despite setCancelable(false), so onPause
        // removes it along with the subscriptions.
        resumeSubscription.add(Disposable.fromRunnable(dialog::cancel));
    }


    /**
     * A non-empty remote splash URL takes priority over a drawable looked up by the name "splash".
     * getIdentifier returns 0 when no such drawable exists, and in that case nothing is loaded and
     * loadingTextView keeps its layout state.
     */
    private void loadSplash() {
        final String splashUrl = mAppMetadataHelper.getSplashUrl();
        final int resId = getResources().getIdentifier("splash", "drawable", getPackageName());

        RequestCreator creator = null;

        //check if we have a splash url (greater priority)
        if (!TextUtils.isEmpty(splashUrl)) {
            creator = PicassoProvider.get().load(splashUrl);
        } else if (resId != 0) {
            //fallback to local drawable
            creator = PicassoProvider.get().load(resId);
        }

        if (creator != null) {
            try {
                // fit() delays the load until the view is measured; Picasso's centerCrop needs
                // such a target size.
                creator.fit();
                creator.centerCrop();
                creator.placeholder(R.drawable.bg_splash);
                // bg_splash covers both the wait and a failed load; the callback below then hides
                // the loading text on success or shows it on error.
                creator.error(R.drawable.bg_splash);
                creator.into(splashImageView, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        loadingTextView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        loadingTextView.setVisibility(View.VISIBLE);
                    }
                });

            } catch (OutOfMemoryError error) {
                // A failed image allocation is logged so startup continues without the splash
                // image instead of crashing.
                Timber.e(error, "OOM while showing splash screen");
            }
        }
    }
}
