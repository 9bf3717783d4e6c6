/*
 * Hosts the guide screens: a toolbar and a bottom navigation bar around one content_frame whose
 * fragment is replaced as the user moves between home, search and favorites/notes. The home
 * fragment type comes from the appearance home type; createInitialFragment builds it and caches it
 * in mInitialFragment for reuse by switchToStartFragment. setupFragment sets the title, back arrow
 * and selected tab before replacing the content. canExit turns a back press away from home into a
 * return to home, and toolbar visibility is saved to and restored from the instance-state bundle.
 */
package com.brivivel.android.app.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activities.callbacks.BottomNavigationListener;
import app.activities.callbacks.GuideBackClickListener;
import app.activities.callbacks.TitleUpdateListener;
import app.activities.callbacks.ToolbarHiddenAction;
import app.activities.callbacks.ToolbarVisibilityFromBundleAction;
import app.activities.callbacks.ToolbarVisibilitySupplier;
import app.ui.navigation.options.TransitionPresets;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.RemindersProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionParams;
import com.brivivel.android.app.utils.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Inject;

import timber.log.Timber;

public class GuideActivity extends BaseMainActivity {

    /**
     * Bundle key under which onSaveInstanceState stores the toolbar visibility int.
     */
    private static final String SAVED_STATE_HIDE_TOOLBAR = "hide_toolbar";

    @BindView(R.id.bottom_navigation)
    public BottomNavigationView navigationView;

    @BindView(R.id.activity_toolbar)
    public Toolbar toolbar;

    @Inject
    public AppSettingsProvider settingsProvider;

    @Inject
    public RemindersProvider remindersProvider;

    @Inject
    public Cursor<AppearanceSettings.State> appearanceCursor;

    /**
     * Set only by createInitialFragment and not saved in instance state. After recreation it stays
     * null until rebuilt from the config or from appearanceCursor.
     */
    private BaseAppFragment mInitialFragment;

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding must follow setContentView and come before any use of toolbar or navigationView,
        // which stay null until then.
        ButterKnife.bind(this);

        // Goes through the override below, which also attaches the back-click listener.
        setSupportActionBar(toolbar);

        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationListener(this));
        getSupportFragmentManager().addOnBackStackChangedListener(new TitleUpdateListener(this));

        // Called on every creation, including recreations after a configuration change.
        remindersProvider.refreshReminders();
        settingsProvider.reload();
    }

    private BaseAppFragment createInitialFragment(Appearance appearance) {
        // home screen types in declaration order: dashboard, then dashboard list
        switch (appearance.homeType().ordinal()) {
            // Example: home type ordinal 0 gives a new GuideDashboardFragment and ordinal 1 gives
            // a GuideDashboardListFragment. Reordering the enum would swap them, and any third
            // constant throws.
            case 0:
                mInitialFragment = new GuideDashboardFragment();
                break;
            case 1:
                mInitialFragment = GuideDashboardListFragment.newInstance();
                break;
            default:
                throw new IllegalStateException("Unknown guide home screen type: " + appearance.homeType());

        }

        // The returned fragment is also the cached one, so switchToStartFragment later reuses this
        // same instance.
        return mInitialFragment;
    }

    @Override
    public BaseAppFragment getInitialFragment(AppStageConfig config) {
        return createInitialFragment(config.data().appearance());
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        Utils.nullSafe(new ToolbarVisibilityFromBundleAction(this, savedInstanceState));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The stored int is whatever Utils.nullSafe returns for the supplier, with 0 as its second
        // argument.
        outState.putInt(SAVED_STATE_HIDE_TOOLBAR
                , Utils.nullSafe(new ToolbarVisibilitySupplier(this), 0));
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void setSupportActionBar(Toolbar toolbar) {
        Timber.d("Set support action bar %s", toolbar);

        super.setSupportActionBar(toolbar);

        // Null is accepted and passed on to the base method; only a non-null toolbar gets the
        // back-click listener.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new GuideBackClickListener(this));
        }
    }

    @Override
    public boolean canExit() {
        // Example: on search, the first back press switches to home and returns false, which keeps
        // the activity; a back press on home returns true.
        if (!isAtHome()) {
            switchToStartFragment();
            return false;
        }
        return true;
    }

    @Override
    public void setToolbarColor(AppearanceSettings.Colors colors) {
        super.setToolbarColor(colors);
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds, so the
        // flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Utils.getStatusBarColor(colors.background(), this));
    }

    @Override
    public void setupFragment(BaseAppFragment fragment) {
        Timber.d("Setup fragments %s", fragment);

        // Any fragment other than the two home types counts as a sub-screen: it takes its title
        // from the fragment and shows a back arrow tinted with the foreground color.
        if (!(fragment instanceof GuideDashboardListFragment) &&
                !(fragment instanceof GuideDashboardFragment)) {
            setupTitle(fragment);
            toolbar.setNavigationIcon(Utils.tintedDrawable(this, R.drawable.ic_arrow_back, getAppColors().foreground()));
        } else {
            // Home shows the application name with no navigation icon, and checks the home tab so
            // the bottom bar matches.
            toolbar.setTitle(mAppMetadataHelper.getApplicationName());
            toolbar.setNavigationIcon(null);
            setSelectedNavItem(R.id.menu_home);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        transaction.replace(R.id.content_frame, fragment, null);

        // Allows committing after state was saved, but the transaction can then be lost if the
        // activity is recreated.
        transaction.commitAllowingStateLoss();

        // Run again so the toolbar is the action bar once more, with the back-click listener
        // attached.
        setSupportActionBar(toolbar);

        // Each fragment decides whether the system toolbar is hidden while it is shown.
        final boolean hideToolbar = fragment.hideSystemToolbar();
        Utils.nullSafe(new ToolbarHiddenAction(this, hideToolbar));
    }

    private boolean isAtHome() {
        // Reads the fragment attached at this moment. A replace committed in setupFragment is
        // applied asynchronously, so right after a switch this may still see the previous
        // fragment.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

        return (fragment instanceof GuideDashboardListFragment) ||
                (fragment instanceof GuideDashboardFragment);
    }

    /**
     * Always reports the item as handled, even for ids that handleNavigationItem ignores.
     */
    public boolean handleMenuItem(MenuItem item) {
        handleNavigationItem(item);
        return true;
    }

    public void switchToStartFragment() {
        // Returning early keeps home taps and back presses made on home from pushing another home
        // screen.
        if (isAtHome()) return;

        if (null != mInitialFragment) {
            switchContent(mInitialFragment, true);
        } else {
            // appearanceCursor is injected with the other members; with a null appearance nothing
            // is switched.
            Appearance appearance = appearanceCursor.getState().appearance();

            if (appearance != null) {
                BaseAppFragment fragment = createInitialFragment(appearance);

                switchContent(fragment, true);
            }
        }
    }

    private boolean handleNavigationItem(MenuItem item) {
        SwitcherParams params;

        // Ids not listed here fall through and still return true.
        switch (item.getItemId()) {
            case R.id.menu_home:
                switchToStartFragment();
                break;
            case R.id.menu_search: {
                final Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                // Skipped when search is already showing, so repeated taps add nothing; the
                // favorites case below follows the same rule.
                if (!(current instanceof SearchFragment)) {
                    SearchFragment fragment = new SearchFragment();
                    ActivityTransitionParams transitionParams = TransitionPresets.createWithClearBackStack(true).build();
                    params = SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);

                    contentSwitcher().switchContent(params);
                }
                break;
            }
            case R.id.menu_fav_note: {
                final Fragment fragmentStack = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (!(fragmentStack instanceof FavoritesNotesPagerFragment)) {
                    // Passes this activity's appId and eventId, which are set by injection.
                    FavoritesNotesPagerFragment fragment = FavoritesNotesPagerFragment.newInstance(appId, eventId);
                    ActivityTransitionParams transitionParams = TransitionPresets.createWithClearBackStack(true).build();
                    params = SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);

                    contentSwitcher().switchContent(params);
                }
                break;
            }
        }

        return true;
    }

    private void setSelectedNavItem(int id) {
        MenuItem menuItem = navigationView.getMenu().findItem(id);
        // The menu may lack this id, in which case no item is checked.
        if (null != menuItem) {
            menuItem.setChecked(true);
        }
    }

}
