/*
 * Click listener that forwards every click on its view to the given activity's back handling.
 */
package app.ui.helpers;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;

public final class ActivityBackClickListener implements View.OnClickListener {
    public final BaseAppActivity activity;

    public ActivityBackClickListener(BaseAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view argument is unused; only the activity captured at construction decides what
        // back does.
        activity.onBackPressed();
    }
}
