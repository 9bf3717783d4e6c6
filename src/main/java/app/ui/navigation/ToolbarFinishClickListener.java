/*
 * Click listener that closes the given navigation-drawer activity by calling its finish, whatever
 * view was clicked.
 */
package app.ui.navigation;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;

public final class ToolbarFinishClickListener implements View.OnClickListener {

    public final BaseNavigationDrawerActivity activity;

    public ToolbarFinishClickListener(BaseNavigationDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
