package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;

import app.activities.callbacks.ModalThemeConsumer;

/**
 * Shows one fragment over the current screen, with a toolbar whose close (or up) button goes back;
 * a fragment started for a result sets it on this activity.
 */
public class ModalActivity extends BaseAppActivity {

    public static final String FRAGMENT_NAME = "fragmentName";
    public static final String FRAGMENT_ARGS = "fragmentArgs";
    public static final String NAVIGATE_UP = "navigate_up";

    public Toolbar mToolbar;

    public static Intent intent(Context context, String appId, String eventId,
                                BaseFragment fragment, boolean navigateUp) {
        Intent intent = new Intent(context, ModalActivity.class);
        BaseAppActivity.putArgs(intent, appId, eventId);
        intent.putExtra(FRAGMENT_NAME, fragment.getClass().getName())
                .putExtra(FRAGMENT_ARGS, fragment.getArguments())
                .putExtra(NAVIGATE_UP, navigateUp);
        return intent;
    }

    public static Intent intent(BaseAppActivity activity, BaseFragment fragment, boolean navigateUp) {
        return intent(activity, activity.appId, activity.eventId, fragment, navigateUp);
    }

    public static Intent intent(BaseAppActivity activity, BaseFragment fragment) {
        return intent(activity, fragment, false);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modal);
        mToolbar = findViewById(R.id.activity_toolbar);
        setSupportActionBar(mToolbar);

        // A recreated activity shows the fragment restored by the FragmentManager.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (savedInstanceState == null) {
            fragment = (BaseFragment) Fragment.instantiate(this,
                    getIntent().getStringExtra(FRAGMENT_NAME),
                    getIntent().getBundleExtra(FRAGMENT_ARGS));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, fragment);
            transaction.commit();
            setupTitle(fragment);
        }
        // A fragment with a toolbar of its own hides this one, so no second, empty bar shows.
        mToolbar.setVisibility(fragment != null && fragment.hideSystemToolbar() ? View.GONE : View.VISIBLE);
        unsubscribeOnDestroy(mAppColors.subscribe(new ModalThemeConsumer(this)));
    }

    /** A fragment that makes its own toolbar the action bar sends its navigation here: it goes back, as this bar's does. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }
}
