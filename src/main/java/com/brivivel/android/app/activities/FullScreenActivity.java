/*
 * Wraps any BaseFragment in a full-screen activity. The intent builders record the fragment's
 * class name and argument Bundle as extras, and onCreate reads them back to rebuild and add the
 * fragment. The activity must therefore be started through these builders.
 */
package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;

public class FullScreenActivity extends BaseAppActivity {

    public static final String FRAGMENT_NAME = "fragmentName";
    public static final String FRAGMENT_ARGS = "fragmentArgs";

    /**
     * Shared builder whose klass parameter picks the activity to launch; both public overloads
     * pass FullScreenActivity.class. Only the class name and arguments travel, so any other state
     * held by fragmentToWrap is not carried over.
     */
    private static Intent intent(Context context, String appId, String eventId
            , BaseFragment fragmentToWrap, Class<? extends BaseAppActivity> klass) {
        Intent intent = new Intent(context, klass);
        BaseAppActivity.putArgs(intent, appId, eventId);

        intent.putExtra(FRAGMENT_NAME, fragmentToWrap.getClass().getName())
                .putExtra(FRAGMENT_ARGS, fragmentToWrap.getArguments());

        return intent;
    }

    public static Intent intent(Context context, String appId, String eventId, BaseFragment fragmentToWrap) {
        return intent(context, appId, eventId, fragmentToWrap, FullScreenActivity.class);
    }

    public static Intent intent(BaseAppActivity activity, BaseFragment fragmentToWrap) {
        // Reuses the appId and eventId that the calling activity already holds.
        return intent(activity, activity.appId, activity.eventId, fragmentToWrap, FullScreenActivity.class);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);

        // Runs only on first creation. After recreation the FragmentManager restores the fragment
        // itself, so adding it again would stack a second copy in content_frame.
        if(savedInstanceState == null) {
            final String fragmentName = getIntent().getStringExtra(FRAGMENT_NAME);
            final Bundle args = getIntent().getBundleExtra(FRAGMENT_ARGS);

            // The default FragmentFactory builds the fragment through its public no-argument
            // constructor, so the wrapped class needs one.
            final BaseFragment fragment = (BaseFragment) getSupportFragmentManager()
                    .getFragmentFactory().instantiate(getClassLoader(), fragmentName);

            fragment.setArguments(args);

            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction transaction = fm.beginTransaction();

            transaction.add(R.id.content_frame, fragment);

            transaction.commit();
        }
    }
}
