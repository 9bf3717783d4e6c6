/*
 * Base activity for screens that belong to one app stage, chosen by the app id and optional event
 * id in the launching intent. onCreate gets the stage's component from the application and injects
 * the subclass before the BaseActivity callbacks run. It then builds the rest from the injected
 * fields. The toolbar title combines an app title, fed by config updates while resumed, with the
 * current fragment's title. Toolbar colors follow the colors cursor while resumed. Subscriptions
 * are grouped by lifetime: until pause, until destroy, and the connectivity one until stop.
 * Fragment navigation goes through the content switcher, and back presses are offered to fragments
 * first.
 */
package com.brivivel.android.app.activities.base;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.navigation.ConnectivityVisibilityConsumer;
import app.ui.navigation.TitleFallbackMerger;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.model.config.EventConfigDetails;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.receivers.NetworkChangeReceiver;
import com.brivivel.android.app.ui.navigation.ContentDispatcher;
import com.brivivel.android.app.ui.navigation.ContentSwitcher;
import com.brivivel.android.app.ui.navigation.ContentSwitcherImpl;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import app.ui.navigation.options.TransitionPresets;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.MenuTint;
import com.brivivel.android.app.utils.StringUtil;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

public abstract class BaseAppActivity extends BaseActivity {

    @SuppressWarnings("unused")
    public static final String EVENT_ID = "eventId";
    /**
     * Request code used by every switchContentForResult call, so requesters recognise the result
     * by it.
     */
    private static final int REQUEST_CODE_FRAGMENT = 41;
    @SuppressWarnings("WeakerAccess")
    public static final String APP_ID = "mAppStageId";

    @AppId
    public String appId;

    public AppConfigsProvider appConfigsProvider;

    public Cursor<AppearanceSettings.Colors> appColorsCursor;

    public BriefcaseHelper mBriefcaseHelper;

    private AppStageComponent mAppStageComponent;

    /**
     * Disposables cleared on pause; null between onPause and the next onResume.
     */
    private CompositeDisposable mPauseSubscription;
    /**
     * Disposables cleared in onDestroy and renewed on each create.
     */
    private CompositeDisposable mDestroySubscription;

    public Observable<AppearanceSettings.Colors> mAppColors;

    /**
     * Title sources start empty so the combineLatest in onPostCreate can emit as soon as it is
     * subscribed.
     */
    private BehaviorSubject<String> mAppTitles = BehaviorSubject.createDefault("");
    private BehaviorSubject<String> mFragmentTitles = BehaviorSubject.createDefault("");
    /**
     * Each holds its latest value, which a new subscriber to mHasNotifications or
     * showNotificationsMark receives at once.
     */
    private BehaviorSubject<Integer> mHasNotificationsSub = BehaviorSubject.createDefault(0);
    private BehaviorSubject<Boolean> showNotificationsMarkSub = BehaviorSubject.createDefault(false);
    
    @ForApplication
    public SharedPreferences mAppSharedPreferences;

    public ContentDispatcher contentDispatcher;

    public KeenHelper mKeenHelper;

    /**
     * Holds the connectivity subscription from onStart; replaced on every start and disposed on
     * stop.
     */
    private SerialDisposable noInternetSubscription;

    /**
     * Observable views of the subjects above; setHasNewNotifications and showNotificationsMark
     * push new values into them.
     */
    public Observable<Integer> mHasNotifications = mHasNotificationsSub;
    public Observable<Boolean> showNotificationsMark = showNotificationsMarkSub;

    public AppStageComponent getAppStageComponent() {
        return mAppStageComponent;
    }

    public abstract void injectMembers(AppStageComponent appStageComponent);

    public AppConfigsProvider getAppConfigsProvider() {
        return appConfigsProvider;
    }

    public BriefcaseHelper getBriefcaseHelper() {
        return mBriefcaseHelper;
    }

    public ContentSwitcher contentSwitcher() {
        // Builds a new switcher on each call from the injected dispatcher and this activity.
        return ContentSwitcherImpl.fromActivity(contentDispatcher, this);
    }

    public ContentDispatcher contentDispatcher() {
        return contentDispatcher;
    }

    public AppearanceSettings.Colors getAppColors() {
        // Colors at the moment of the call; mAppColors gives the stream of changes instead.
        return appColorsCursor.getState();
    }

    public SharedPreferences getAppSharedPreferences() {
        return mAppSharedPreferences;
    }

    @Override
    public KeenHelper getKeenHelper() {
        return mKeenHelper;
    }

    public void setHasNewNotifications(int count) {
        mHasNotificationsSub.onNext(count);
    }

    public void showNotificationsMark(boolean show) {
        showNotificationsMarkSub.onNext(show);
    }

    /**
     * Returns the toolbar of this activity, if there is one.
     * @return null
     */
    @Deprecated
    public Toolbar getToolbar() {
        // Unless a subclass overrides this, title and color steps that need a toolbar are skipped.
        return null;
    }

    /**
     * Colors the toolbar background, icons and title texts, then the recent-tasks entry; the task
     * entry is updated even without a toolbar.
     */
    public void setToolbarColor(AppearanceSettings.Colors colors) {
        // preserve alpha of a color background
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            final Drawable toolbarBg = toolbar.getBackground();
            if (toolbarBg instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) toolbarBg;
                // ColorDrawable.setColor replaces the drawable's alpha with that of the new color,
                // so the old alpha is read first and put back afterwards.
                int alpha = colorDrawable.getAlpha();
                colorDrawable.setColor(colors.background());
                colorDrawable.setAlpha(alpha);
            } else {
                toolbar.setBackgroundColor(colors.background());
            }
            MenuTint.colorIcons(toolbar, colors.foreground());
            toolbar.setTitleTextColor(colors.text());
            toolbar.setSubtitleTextColor(colors.text());
        }
        // Update task description for recent activity
        final String title = mAppMetadataHelper.getApplicationName();
        // The recent-apps entry shows the application name on the background color, with no icon.
        setTaskDescription(new ActivityManager.TaskDescription(title, null, colors.background()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Expects the extras written by putArgs. These local ids choose the stage component, while
        // the appId and eventId fields are set later by injection.
        final Bundle extras = getIntent().getExtras();
        final String appId = extras.getString(APP_ID);
        final String eventId = extras.getString(EVENT_ID);

        // Component for this app id and event id, obtained from the application.
        mAppStageComponent = BaseBrivivelApplication.getApp(this)
                .getOrCreateAppStageComponent(appId, eventId);

        // Injection runs before super.onCreate because later steps here and BaseActivity's
        // lifecycle callbacks read injected fields such as eventId, mAppMetadataHelper and
        // appColorsCursor.
        injectMembers(mAppStageComponent);

        // Clears any set left from an earlier create before replacing it.
        if (mDestroySubscription != null) {
            mDestroySubscription.clear();
        }
        mDestroySubscription = new CompositeDisposable();
        // Stream form of the injected colors cursor, made once per create.
        mAppColors = RxUtils.asObservable(appColorsCursor);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDestroySubscription != null) {
            mDestroySubscription.clear();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // The title starts as the application name, then follows the merge of app and fragment
            // titles; distinctUntilChanged skips setting a title equal to the last one.
            Observable.combineLatest(
                    mAppTitles,
                    mFragmentTitles,
                    TitleFallbackMerger.INSTANCE)
                    .startWithItem(mAppMetadataHelper.getApplicationName())
                    .distinctUntilChanged()
                    .subscribe(toolbar::setTitle);
        }

        // After recreation no fragment switch sets the title, so it is read from the fragment
        // already in content_frame, which must be a BaseFragment or absent.
        if (savedInstanceState != null) {
            setupTitle((BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Replaces the pause set so each resume starts with an empty one.
        if (mPauseSubscription != null) {
            mPauseSubscription.clear();
        }
        mPauseSubscription = new CompositeDisposable();

        mPauseSubscription.add(appConfigsProvider.appStageConfigUpdates()
                .map(AppStageConfig::data)
                .subscribe(config -> {
                    // An application-type stage is titled with the app name. Any other type is
                    // treated as an event and titled with its card name, and a null title becomes
                    // an empty string.
                    String title = config.getType() == ConfigDetails.AppStageType.application
                            ? mAppMetadataHelper.getApplicationName()
                            : ((EventConfigDetails) config).card().name();

                    mAppTitles.onNext(StringUtil.emptyIfNull(title));
                }));

        // Recolors the toolbar on each colors value while resumed.
        mPauseSubscription.add(RxUtils
                .asObservable(appColorsCursor)
                .subscribe(this::setToolbarColor));
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mPauseSubscription != null) {
            mPauseSubscription.clear();
            // Set to null, so unsubscribeOnPause may be used only between onResume and onPause.
            mPauseSubscription = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The connectivity view is optional; layouts without it still get an empty
        // SerialDisposable so onStop can dispose it.
        View noInternetView = findViewById(R.id.no_internet_connection);
        noInternetSubscription = new SerialDisposable();
        if (noInternetView != null) {
            // Updates are moved to the main thread because the consumer is handed a view.
            Disposable disposable = NetworkChangeReceiver.networkStateUpdates(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ConnectivityVisibilityConsumer(this, noInternetView));

            noInternetSubscription.set(disposable);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the onStart subscription; the next onStart makes a new holder.
        noInternetSubscription.dispose();
    }

    /**
     * Pushes the fragment's title into the toolbar title stream, or an empty title for a null
     * fragment or a null title.
     */
    public void setupTitle(BaseFragment fragment) {
        String title = "";
        if (fragment != null) {
            title = fragment.getTitle(this);
        }
        mFragmentTitles.onNext(StringUtil.emptyIfNull(title));
    }

    @SuppressWarnings("WeakerAccess")
    public void unsubscribeOnPause(Disposable disposable) {
        mPauseSubscription.add(disposable);
    }

    @SuppressWarnings("unused")
    public void unsubscribeOnDestroy(Disposable disposable) {
        mDestroySubscription.add(disposable);
    }

    public void inject(AppStageInjectable appStageInjectable) {
        // Fills the object from this activity's stage component, so it must run after onCreate.
        appStageInjectable.injectMembers(getAppStageComponent());
    }

    public void switchContent(BaseFragment fragment) {
        // Keeps the back stack.
        switchContent(fragment, false);
    }

    public void switchContent(BaseFragment fragment, boolean clearBackStack) {
        switchFragment(fragment, clearBackStack);
    }

    public void switchFragment(BaseFragment fragment, boolean clearBackStack) {
        // Builds transition options that clear the back stack only when asked, wraps the fragment
        // as FRAGMENT content and hands both to a fresh content switcher.
        final ActivityTransitionParams options = TransitionPresets
                .createWithClearBackStack(clearBackStack)
                .build();
        final SwitcherParams params = SwitcherParams.create(
                ContentTypes.FRAGMENT,
                BaseFragmentParams.create(fragment),
                options
        );
        contentSwitcher().switchContent(params);
    }

    /** Opens the fragment on its own screen; its result comes back to the requester's onActivityResult. */
    public void switchContentForResult(BaseFragment fragment, BaseAppFragment requester) {
        // Goes through the requester's own switcher with the fixed REQUEST_CODE_FRAGMENT.
        requester.contentSwitcher().switchContentForResult(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), REQUEST_CODE_FRAGMENT);
    }

    public void switchInnerFragment(BaseFragment fragment) {
        // Replaces content_frame in this activity and adds the change to the back stack, so back
        // returns to the previous fragment; the commit is carried out later, not at once.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_frame, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void switchInnerFragment(BaseFragment fragment, int enter, int exit, int popEnter, int popExit) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Animations must be set before replace for them to apply to it.
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        transaction.replace(R.id.content_frame, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Example: appId "42" with eventId "s_42" stores a null event id, so the activity opens
     * without an event.
     */
    public static void putArgs(Intent intent, String appId, String eventId) {
        if (("s_" + appId).equals(eventId)) {
            eventId = null; // don't put singular event as extra
        }
        intent.putExtra(APP_ID, appId);
        intent.putExtra(EVENT_ID, eventId);
    }

    /**
     * Last check before default back handling; true here.
     */
    public boolean canExit() {
        return true;
    }

    /**
     * Returns false as soon as one fragment's onBackPressed returns true, and true when none does
     * or the list is null.
     */
    public boolean isBackPressNotIntercepted() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList == null) {
            return true;
        }
        boolean exitAllowed = true;
        // Walks top-level fragments from last to first, asking each one before its children and
        // the children in order. Example: with fragments [A, B], where B handles back, A is never
        // asked.
        for (int i = fragmentList.size() - 1; i >= 0 && exitAllowed; i--) {
            Fragment fragment = fragmentList.get(i);
            if (fragment != null) {
                if (fragment instanceof BaseFragment) {
                    exitAllowed = !((BaseFragment) fragment).onBackPressed();
                }
                // Child fragments are read only for fragments that still have a host.
                if (fragment.getHost() != null) {
                    List<Fragment> childFm = fragment.getChildFragmentManager().getFragments();
                    if (childFm != null) {
                        for (int j = 0; j < childFm.size() && exitAllowed; j++) {
                            if (childFm.get(j) instanceof BaseFragment) {
                                exitAllowed = !((BaseFragment) childFm.get(j)).onBackPressed();
                            }
                        }
                    }
                }
            }
        }
        return exitAllowed;
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only if no fragment took the press and canExit agrees;
        // canExit is not called when a fragment took it.
        if (isBackPressNotIntercepted() && canExit()) {
            super.onBackPressed();
        }
    }
}
