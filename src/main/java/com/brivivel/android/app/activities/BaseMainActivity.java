/*
 * Routes the intents that start or reach a main activity, and watches access and login state while
 * the activity is resumed. handleIntent runs for the launch intent on a fresh creation and for
 * every intent delivered through onNewIntent. It opens the current event, finishes and relaunches
 * for the home, exit and logout actions, or rebuilds a fragment from the extras written by the
 * static intent builders. onResume subscribes to request errors and to the settings cursors, and
 * raises at most one dialog per watch. Those subscriptions are released on pause.
 */
package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.activities.callbacks.AccessCodeMapper;
import app.activities.callbacks.AccessDeniedDialogConsumer;
import app.activities.callbacks.ForceLoginMapper;
import app.activities.callbacks.ForceLoginPredicate;
import app.activities.callbacks.InitialFragmentConsumer;
import app.activities.callbacks.LoginProblemHandler;
import app.activities.callbacks.PermissionDeniedPredicate;
import app.activities.callbacks.ProfileUpdatesFunction;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.management.RequestManager;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.rx.RxFunction;
import com.brivivel.android.app.utils.rx.RxPredicate;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import app.logging.AppLogger;

/**
 * Common handling of navigation intents and access dialogs for the main activities.
 */
public abstract class BaseMainActivity extends BaseAppActivity
{

    /**
     * Public action names that handleIntent matches; any other action falls through the switch and
     * nothing happens.
     */
    public static final String HOME_ACTION = "home";
    public static final String EXIT_ACTION = "exit";
    public static final String LOGOUT_ACTION = "logout";
    public static final String OPEN_EVENT_ACTION = "open_event";
    public static final String OPEN_EVENT_SHORTCUT_ACTION = "open_event_shortcut";

    /**
     * Only the intent builders below use this action, so fragment-opening intents can only be
     * built through them.
     */
    private static final String OPEN_FRAGMENT_ACTION = "openFragmentAction";
    private static final String FRAGMENT_NAME = "PARAM.FragmentName";
    private static final String FRAGMENT_ARGS = "PARAM.FragmentArgs";

    private static final String PROBLEM_ACCESS_CODE = "access_code";
    private static final String PROBLEM_FORCE_LOGIN = "force_login";

    /**
     * These public fields are filled by BaseMainActivity_MembersInjector and must be set before
     * onPostCreate or onResume runs, because both read them without null checks.
     */
    public AppMetadataHelper mAppMetadataHelper;
    public RequestManager requestManager;
    public UserProfileProvider userProfileProvider;
    public Cursor<AppSettings.State> settingStateCursor;
    public Cursor<AccessSettings.State> accessStateCursor;
    public NavigationProvider appNavigationProvider;
    public KeenHelper keenHelper;

    /**
     * Receives the fragment that handleIntent rebuilds from an open-fragment intent.
     */
    public abstract void setupFragment(BaseAppFragment fragment);
    public abstract BaseAppFragment getInitialFragment(AppStageConfig config);

    /**
     * Takes the app and event ids from an existing activity, which also serves as the Context.
     */
    public static Intent intent(Class<? extends BaseMainActivity> clazz,
            BaseAppActivity activity, BaseFragment fragment) {
        return intent(activity, clazz, activity.appId, activity.eventId, fragment);
    }

    /**
     * Stores the fragment's class name and its arguments bundle rather than the fragment, so the
     * target activity builds a fresh instance with Fragment.instantiate. If the fragment has no
     * arguments, the args extra is null and the new instance gets null arguments.
     */
    public static Intent intent(Context context,
            Class<? extends BaseMainActivity> clazz,
            String appId,
            String eventId,
            BaseFragment fragment) {
        Intent intent = new Intent(OPEN_FRAGMENT_ACTION);
        intent.setClass(context, clazz);
        putArgs(intent, appId, eventId);
        intent
                .putExtra(FRAGMENT_NAME, fragment.getClass().getName())
                .putExtra(FRAGMENT_ARGS, fragment.getArguments());
        return intent;
    }

    private void handleIntent(Intent intent) {
        String action = intent.getAction();

        // an intent without action is handled like opening the event
        if (TextUtils.isEmpty(action)) {
            action = OPEN_EVENT_ACTION;
        }

        switch (action) {
            case OPEN_EVENT_ACTION:
            case OPEN_EVENT_SHORTCUT_ACTION:
                // Analytics are reported only when an event is open, and only the shortcut path
                // also writes to Logbook. Default navigation is still selected when eventId is
                // null.
                if (eventId != null) {
                    if (OPEN_EVENT_SHORTCUT_ACTION.equals(action)) {
                        Logbook.logEventOpen("event_shortcut");
                        keenHelper.reportOpenEvent(eventId, true);
                    } else {
                        keenHelper.reportOpenEvent(eventId, false);
                    }
                }

                appNavigationProvider.selectDefault(eventId);
                // firstElement takes just the first stage config, so later config changes don't
                // open the initial fragment again. The subscription lives until onDestroy.
                unsubscribeOnDestroy(
                        getAppConfigsProvider().appStageConfigUpdates()
                                .firstElement()
                                .subscribe(new InitialFragmentConsumer(this))
                );
                break;
            case LOGOUT_ACTION:
            case HOME_ACTION:
            case EXIT_ACTION:
                // The activity is finished before any replacement is started. For exit, and for
                // logout outside the forwarding case, finishing is the whole effect.
                finish();

                // Home always relaunches MainActivity at app level (null event id), whatever the
                // social flags say. CLEAR_TOP with SINGLE_TOP lets an existing instance receive
                // the intent instead of a new one being stacked.
                if (HOME_ACTION.equals(action)) {
                    Intent eventIntent = new Intent(this, MainActivity.class);
                    eventIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    eventIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    BaseAppActivity.putArgs(eventIntent, appId, null);
                    startActivity(eventIntent);
                    return;
                }

                // Example: isSocial true, isSingle false and eventId "e1" forward the action. If
                // isSingle is true, logout goes to the splash action and exit just finishes.
                boolean openEventUsingIntent = mAppMetadataHelper.isSocial()
                        && !mAppMetadataHelper.isSingle()
                        && eventId != null;

                AppLogger.LOG.d("Handle %s intent by %s: %s",
                        action, openEventUsingIntent ? "EVENT" : "APP", this);

                if (openEventUsingIntent) {
                    Intent eventIntent = new Intent(this, MainActivity.class);
                    // The action is kept and the event id dropped, so the receiver handles the
                    // same action at app level.
                    eventIntent.setAction(action);
                    eventIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    eventIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    BaseAppActivity.putArgs(eventIntent, appId, null);
                    startActivity(eventIntent);
                } else {
                    if (LOGOUT_ACTION.equals(action)) {
                        Intent resultIntent = new Intent();
                        // This is an implicit intent whose action is the package name followed by
                        // ".SPLASH", so it needs an activity that declares that action.
                        resultIntent.setAction(String.format("%s.SPLASH", getPackageName()));
                        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        BaseAppActivity.putArgs(resultIntent, appId, null);
                        startActivity(resultIntent);
                    }
                }
                break;
            case OPEN_FRAGMENT_ACTION:
                // Without a fragment class name there is nothing to instantiate, so the intent is
                // logged and ignored.
                if (intent.getExtras() == null || !intent.hasExtra(FRAGMENT_NAME)) {
                    AppLogger.LOG.w("handle intent with no suitable extras: %s", intent);
                    return;
                }

                String fragmentName = intent.getStringExtra(FRAGMENT_NAME);
                Bundle extras = intent.getBundleExtra(FRAGMENT_ARGS);
                // The cast throws ClassCastException if the named class is not a BaseAppFragment.
                BaseAppFragment fragment = (BaseAppFragment) Fragment.instantiate(this, fragmentName, extras);
                setupFragment(fragment);
                break;
        }
    }

    /**
     * New intents are always handled, with no saved-state check, because they come from fresh
     * navigation.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        Intent intent = getIntent();

        if (intent == null) {
            return;
        }

        // On recreation the restored state is kept: handling the launch intent again would replace
        // restored fragments and report the event open a second time.
        if (savedInstanceState != null) {
            return;
        }

        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The permission-denied watch runs only for multi-event apps with an open event. It reacts
        // to the first matching error and shows the dialog on the main thread.
        if (!mAppMetadataHelper.isSingle()
                && eventId != null) {
            unsubscribeOnPause(
                    requestManager
                            .errors()
                            .filter(PermissionDeniedPredicate.INSTANCE)
                            .firstElement()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AccessDeniedDialogConsumer(this))
            );
        }

        // Access is inverted, so true here means access is missing and the access-code dialog is
        // needed.
        Observable<Boolean> displayAccessCodeDialog = RxUtils.asObservable(accessStateCursor)
                .map(AccessSettings.State::access).map(RxFunction.not);

        Observable<HubSettings> settings = RxUtils.asObservable(settingStateCursor)
                .share()
                .map(AppSettings.State::settings);

        // switchMap drops the previous profile stream whenever a new settings value passes
        // ForceLoginPredicate, so only the latest settings decide.
        Observable<Boolean> displayForceLoginDialog = settings
                .filter(new ForceLoginPredicate(this))
                .switchMap(new ProfileUpdatesFunction(this));

        // Only true signals pass, each mapped to its problem type. firstElement ends the watch
        // after one problem, so each resume shows at most one login dialog.
        unsubscribeOnPause(
                Observable.merge(
                        displayAccessCodeDialog
                                .filter(RxPredicate.identity())
                                .map(AccessCodeMapper.INSTANCE),

                        displayForceLoginDialog
                                .filter(RxPredicate.identity())
                                .map(ForceLoginMapper.INSTANCE)
                )
                        .firstElement()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoginProblemHandler(this))
        );
    }

}
