/*
 * Routes any click on the view it is set on to the guide activity's onBackPressed, so the click
 * behaves like the system back key.
 */
package app.activities.callbacks;

import android.view.View;

import com.brivivel.android.app.activities.GuideActivity;

public final class GuideBackClickListener implements View.OnClickListener {

    public final GuideActivity activity;

    public GuideBackClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
