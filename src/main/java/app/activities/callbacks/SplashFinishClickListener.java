/*
 * Finishes the splash activity when any button of the dialog it is attached to is clicked,
 * whatever button index is passed.
 */
package app.activities.callbacks;

import android.content.DialogInterface;

import com.brivivel.android.app.activities.SplashActivity;

public final class SplashFinishClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public SplashFinishClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
