/*
 * Launches the same fragment-wrapping screen as FullScreenActivity under its own activity class,
 * so fragment creation still happens in the inherited onCreate. Its only additions are debug
 * logging of configuration changes and of destruction.
 */
package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseFragment;

import timber.log.Timber;

public class FullscreenOrientationControlActivity extends FullScreenActivity {

    /**
     * Repeats the parent's extras because the parent's class-taking builder is private; the
     * resulting intent targets this class instead of FullScreenActivity.
     */
    public static Intent intent(Context context, String appId, String eventId, BaseFragment fragmentToWrap) {
        Intent intent = new Intent(context, FullscreenOrientationControlActivity.class);
        BaseAppActivity.putArgs(intent, appId, eventId);

        intent.putExtra(FRAGMENT_NAME, fragmentToWrap.getClass().getName())
                .putExtra(FRAGMENT_ARGS, fragmentToWrap.getArguments());

        return intent;
    }

    public static Intent intent(BaseAppActivity activity, BaseFragment fragmentToWrap) {
        return intent(activity, activity.appId, activity.eventId, fragmentToWrap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Timber.d("On configuration %s", newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Timber.d("On Destroy");
    }
}
