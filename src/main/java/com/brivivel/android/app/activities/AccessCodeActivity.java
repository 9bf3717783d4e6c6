/*
 * Builds the intents that open AccessCodeFragment in a SingleActivity host retargeted to this
 * class.
 */
package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.AccessCodeFragment;

/**
 * Asks for the app's access code (AccessCodeFragment); the fragment closes it once the code is
 * accepted.
 */
public class AccessCodeActivity extends SingleActivity {

    public static Intent intent(Context context, String appId, String eventId, boolean exitOnBack) {
        // Reuses SingleActivity's extras for the fragment name, arguments and exitOnBack; setClass
        // then swaps only the target and keeps the extras.
        Intent intent = SingleActivity.intent(context, appId, eventId, new AccessCodeFragment(), exitOnBack);
        intent.setClass(context, AccessCodeActivity.class);
        return intent;
    }

    /**
     * The ids come from the calling activity.
     */
    public static Intent intent(BaseAppActivity activity, boolean exitOnBack) {
        return intent(activity, activity.appId, activity.eventId, exitOnBack);
    }

    /**
     * exitOnBack is false, so Back only finishes this screen.
     */
    public static Intent intent(BaseAppActivity activity) {
        return intent(activity, false);
    }
}
