/*
 * Main activity that adds a press-twice-to-exit rule on top of the navigation drawer activity and
 * passes its own injection to the stage component.
 */
package com.brivivel.android.app.activities;

import android.os.Handler;
import android.widget.Toast;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;

public class MainActivity extends BuilderAppNavigationDrawerActivity {
    private boolean mCanExit = false;
    private Toast mExitToast;

    /**
     * The condition reads as mCanExit || (!isSingle() && eventId != null), because && binds
     * tighter than ||. Example in single mode: the first press sets mCanExit, shows the toast if
     * none exists yet and returns false. A second press within 2000 ms returns true and cancels
     * the toast. After 2000 ms the posted runnable clears mCanExit and the next press starts over.
     */
    @Override
    public boolean canExit() {
        if (mCanExit || !mAppMetadataHelper.isSingle() && eventId != null) {
            if (mExitToast != null) {
                mExitToast.cancel();
            }
            return true;
        } else {
            mCanExit = true;
            if (mExitToast == null) {
                // The toast is built once and kept in mExitToast so the exit branch can cancel it.
                mExitToast = Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_LONG);
                mExitToast.show();
            }
            // Handler() binds to the calling thread's looper, so the reset runs on that thread
            // after the delay.
            new Handler().postDelayed(() -> mCanExit = false, 2000);
            return false;
        }
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        // Dispatches to the component's inject overload for MainActivity, which fills the fields
        // this activity inherits.
        appStageComponent.inject(this);
    }
}
