/*
 * Turns transition params into the objects Android needs to show a new screen. For activities,
 * applyTransitionParams picks the target activity class from the params and the fragment's modes,
 * wraps the fragment into its intent, and pairs that intent with an optional ActivityOptions
 * bundle for the caller to start. For fragments, the other overload writes the transitions onto
 * the fragment and returns an uncommitted FragmentTransaction with the shared elements registered.
 * The activity path also pushes a PendingWindowTransition onto the ActivityTransitionQueue
 * singleton whenever a window transition is set.
 */
package com.brivivel.android.app.ui.navigation.transition;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivivel.android.app.activities.BaseMainActivity;
import com.brivivel.android.app.activities.DetailsActivity;
import com.brivivel.android.app.activities.DetailsGuideActivity;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.activities.FullscreenOrientationControlActivity;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.base.BaseActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseFragment;


public final class ScreenTransitionHelper {
    /**
     * The second element of the pair is null when clearBackStack is set or no window transition is
     * configured.
     */
    public static Pair<Intent, Bundle> applyTransitionParams(BaseAppActivity activity, BaseFragment fragment, ActivityTransitionParams transitionParams){
        Intent intent = createActivityIntent(activity, fragment, transitionParams);
        Bundle activityAnimation = createActivityAnimation(activity, transitionParams);
        return new Pair<>(intent, activityAnimation);
    }

    private static Intent createActivityIntent(BaseAppActivity activity, BaseFragment fragment, ActivityTransitionParams transitionParams){
        String eventId = transitionParams.eventId != null ? transitionParams.eventId : activity.eventId;


        // Clearing the back stack takes priority over every fragment mode; the main activity class
        // depends on isSocial(), and CLEAR_TOP with SINGLE_TOP reuses an existing instance instead
        // of stacking a new one.
        if(transitionParams.clearBackStack){
            Intent intent = BaseMainActivity
                    .intent(
                            activity,
                            activity.mAppMetadataHelper.isSocial() ? MainActivity.class : GuideActivity.class,
                            activity.appId, eventId,
                            fragment);

            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            return intent;
        }

        // Checked before fullscreen mode, so a fragment reporting both opens modally; navigateUp()
        // is passed on to the modal activity.
        if (fragment.startInModalMode()) {
            return ModalActivity
                    .intent(
                            activity,
                            activity.appId, eventId,
                            fragment, fragment.navigateUp());
        }

        if (fragment.startInFullscreenMode()) {
            if (transitionParams.orientationHandle)
                return FullscreenOrientationControlActivity
                        .intent(
                                activity,
                                activity.appId, eventId,
                                fragment);

            return FullScreenActivity
                    .intent(
                            activity,
                            activity.appId, eventId,
                            fragment);

        }

        // Fallback for ordinary fragments: a details activity, again chosen by isSocial().
        return BaseMainActivity
                .intent(
                        activity,
                        activity.mAppMetadataHelper.isSocial() ? DetailsActivity.class : DetailsGuideActivity.class,
                        activity.appId, eventId,
                        fragment);
    }

    /**
     * Public and typed on BaseActivity, so it can also be called without building an intent.
     */
    public static Bundle createActivityAnimation(BaseActivity activity, ActivityTransitionParams transitionParams){
        if(transitionParams.clearBackStack){
            // Suppresses the pending activity animation, matching the NO_ANIMATION flag set on the
            // intent.
            activity.overridePendingTransition(0, 0);
        } else if(windowTransitionEnabled(transitionParams)){
            // The whole params object is queued before the options bundle is built.
            ActivityTransitionQueue.getInstance().push(new PendingWindowTransition(transitionParams));

            // Converts AndroidX pairs to android.util.Pair, the type makeSceneTransitionAnimation
            // takes; an empty list gives an empty array and a scene transition with no shared
            // views.
            Pair<View, String> sharedElements[] = transitionParams.sharedElements.toArray(new Pair[0]);
            android.util.Pair<View, String> pairs[] = null;
            if(sharedElements != null){
                pairs = new android.util.Pair[sharedElements.length];

                for (int i = 0; i < sharedElements.length; i++) {
                    pairs[i] = android.util.Pair.create(sharedElements[i].first, sharedElements[i].second);
                }
            }

            return ActivityOptions.makeSceneTransitionAnimation(activity, pairs).toBundle();
        } else{
            return null;
        }

        return null;
    }

    /**
     * Only these four transitions count, so params with just returnTransition or reenterTransition
     * set produce no bundle and no queued transition.
     */
    private static boolean windowTransitionEnabled(ActivityTransitionParams params){
        return  params.enterTransition != null ||
                params.exitTransition != null ||
                params.sharedElementEnterTransition != null ||
                params.sharedElementExitTransition != null;
    }

    /**
     * The transitions are set on the fragment instance itself, and a null in the params sets the
     * matching transition to null.
     */
    public static FragmentTransaction applyTransitionParams(BaseAppActivity activity, BaseFragment fragment, FragmentTransitionParams transitionParams){
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        fragment.setSharedElementEnterTransition(transitionParams.sharedElementEnterTransition);
        // The params' shared-element exit transition becomes the fragment's shared-element return
        // transition.
        fragment.setSharedElementReturnTransition(transitionParams.sharedElementExitTransition);
        fragment.setEnterTransition(transitionParams.enterTransition);
        fragment.setExitTransition(transitionParams.exitTransition);

        // Each view is matched by its transitionName; a view without one, or a name given twice,
        // is rejected by the transaction.
        for (Pair<View, String> sharedElement : transitionParams.sharedElements) {
            transaction.addSharedElement(sharedElement.first, sharedElement.second);
        }

        // Nothing is committed here; the caller still has to add or replace the fragment and
        // commit.
        return transaction;
    }
}
