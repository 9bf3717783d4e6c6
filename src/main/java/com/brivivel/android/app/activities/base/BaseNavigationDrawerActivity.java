package com.brivivel.android.app.activities.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.BaseMainActivity;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.slidingmenu.NavigationFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Utils;

import app.ui.navigation.DrawerLockConsumer;
import app.ui.navigation.ToolbarFinishClickListener;
import app.ui.navigation.ToolbarVisibilityAction;
import app.ui.navigation.ToolbarVisibilityFromBundleAction;
import app.ui.navigation.ToolbarVisibilitySupplier;

/**
 * A main activity with the navigation menu (NavigationFragment) in a left drawer: its first
 * screen is the home fragment, or an event's timeline, and a screen that hides the toolbar also
 * locks the drawer.
 */
public abstract class BaseNavigationDrawerActivity extends BaseMainActivity {

    private static final String SAVED_STATE_HIDE_TOOLBAR = "hide_toolbar";

    public AppMetadataHelper mAppMetadataHelper;
    @EventId
    public String eventId;
    @AppId
    public String appId;

    public DrawerLayout mDrawerLayout;

    private Toolbar toolbar;

    public abstract BaseAppFragment getHomeFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_drawer);
        toolbar = findViewById(R.id.activity_toolbar);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        setSupportActionBar(toolbar);

        // the root screen opens the menu, a screen stacked over it goes back
        if (isTaskRoot()) {
            toolbar.setNavigationIcon(R.drawable.ic_navigation_menu);
            toolbar.setNavigationOnClickListener(v -> openLeftMenu());
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new ToolbarFinishClickListener(this));
        }

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.left_drawer, new NavigationFragment());
            transaction.commit();
        }
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public BaseAppFragment getInitialFragment(AppStageConfig config) {
        // an event opens on the feature its menu selects first (NavigationProvider), the hub on its home
        return config.data().isEventOrSingleEvent() ? TimeLineFragment.newInstance(this) : getHomeFragment();
    }

    @Override
    public void setupFragment(BaseAppFragment fragment) {
        setupTitle(fragment);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment);
        transaction.commit();

        final boolean hideToolbar = fragment.hideSystemToolbar();
        Utils.nullSafe(new ToolbarVisibilityAction(this, hideToolbar));
        new DrawerLockConsumer(this).accept(hideToolbar);
        closeLeftMenu();
    }

    /** A list that makes its own toolbar the action bar, with the drawer icon, sends its navigation here: it opens the menu. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            openLeftMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void openLeftMenu() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    public void closeLeftMenu() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public boolean canExit() {
        // Back first closes an open menu.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeLeftMenu();
            return false;
        }
        return super.canExit();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Utils.nullSafe(new ToolbarVisibilityFromBundleAction(this, savedInstanceState));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVED_STATE_HIDE_TOOLBAR,
                Utils.nullSafe(new ToolbarVisibilitySupplier(this), 0));
    }
}
