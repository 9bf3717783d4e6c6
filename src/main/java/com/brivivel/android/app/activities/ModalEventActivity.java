package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;

import app.activities.callbacks.ModalEventThemeConsumer;

/**
 * Opens one screen of an event from outside the event (a notification, a push, a deep link), in
 * the colours of that event; up goes back.
 */
public class ModalEventActivity extends BaseAppActivity {

    public static final String FRAGMENT_NAME = "fragmentName";
    public static final String FRAGMENT_ARGS = "fragmentArgs";
    public static final String ADD_UP = "addUp";

    public Toolbar mActivityToolbar;

    public static Intent intent(Context context, String appId, String eventId, BaseFragment fragment) {
        Intent intent = new Intent(context, ModalEventActivity.class);
        BaseAppActivity.putArgs(intent, appId, eventId);
        intent.putExtra(FRAGMENT_NAME, fragment.getClass().getName())
                .putExtra(FRAGMENT_ARGS, fragment.getArguments());
        return intent;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modal);
        mActivityToolbar = findViewById(R.id.activity_toolbar);
        setSupportActionBar(mActivityToolbar);
        mActivityToolbar.setNavigationOnClickListener(v -> onBackPressed());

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
        mActivityToolbar.setVisibility(fragment != null && fragment.hideSystemToolbar() ? View.GONE : View.VISIBLE);
        unsubscribeOnDestroy(mAppColors.subscribe(new ModalEventThemeConsumer(this)));
    }

    @Override
    public Toolbar getToolbar() {
        return mActivityToolbar;
    }
}
