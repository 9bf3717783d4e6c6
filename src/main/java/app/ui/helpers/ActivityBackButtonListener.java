/*
 * Click listener that makes any view behave as a back control by routing its clicks to the held
 * activity.
 */
package app.ui.helpers;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;

public final class ActivityBackButtonListener implements View.OnClickListener {

    public final BaseAppActivity activity;

    public ActivityBackButtonListener(BaseAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes through the activity's own back handling, so any override of onBackPressed there
        // runs too; the clicked view is ignored.
        activity.onBackPressed();
    }
}
