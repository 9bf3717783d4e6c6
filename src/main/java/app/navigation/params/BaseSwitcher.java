/*
 * Shared base for navigation hosts that show a BaseFragment either inside the current activity's
 * content frame or in a newly launched activity, depending on the kind of transition params.
 * Subclasses decide only where an activity is launched from, through launchActivity, while
 * fragment creation and in-place replacement live here. Fragments are created with the activity's
 * fragment factory and class loader.
 */
package app.navigation.params;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.ui.navigation.AndroidContextSwitcher;
import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionParams;
import com.brivivel.android.app.ui.navigation.transition.FragmentTransitionParams;
import com.brivivel.android.app.ui.navigation.transition.ScreenTransitionHelper;
import com.brivivel.android.app.ui.navigation.transition.TransitionParams;
import com.brivivel.confa5qt0s.R;

public abstract class BaseSwitcher implements AndroidContextSwitcher {
    public final BaseAppActivity activity;

    public BaseSwitcher(BaseAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void switchToFragment(BaseFragment fragment, TransitionParams transitionParams, Integer requestCode) {
        // Activity transition params turn the fragment into an intent plus an options bundle;
        // every other value takes the fragment-transaction path, and only the activity path uses
        // the request code.
        if (transitionParams instanceof ActivityTransitionParams) {
            Pair<Intent, Bundle> pair = ScreenTransitionHelper.applyTransitionParams(activity, fragment, (ActivityTransitionParams) transitionParams);
            launchActivity(requestCode, pair.first, pair.second);
        } else {
            FragmentTransaction transaction = ScreenTransitionHelper.applyTransitionParams(activity, fragment, (FragmentTransitionParams) transitionParams);
            // Replace removes whatever fragment currently sits in the content frame, and commit
            // schedules the transaction rather than running it at once.
            transaction.replace(R.id.content_frame, fragment, null);
            transaction.commit();
        }
    }

    public abstract void launchActivity(Integer requestCode, Intent intent, Bundle options);

    @Override
    public BaseFragment createFragment(String className, Bundle args) {
        // The arguments are attached before the fragment is returned, and the cast means className
        // must name a BaseFragment subclass.
        Fragment fragment = activity.getSupportFragmentManager().getFragmentFactory().instantiate(activity.getClassLoader(), className);
        fragment.setArguments(args);
        return ((BaseFragment) fragment);
    }
}
