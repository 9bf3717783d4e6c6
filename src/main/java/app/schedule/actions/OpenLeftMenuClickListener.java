/*
 * Opens the hosting activity's left menu on click. The pager's base activity is cast to
 * BaseNavigationDrawerActivity, so the host must be of that type or the click throws
 * ClassCastException.
 */
package app.schedule.actions;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;

public final class OpenLeftMenuClickListener implements View.OnClickListener {
    public final SchedulePagerFragment fragment;

    @Override
    public final void onClick(View v) {
        ((BaseNavigationDrawerActivity) fragment.getBaseActivity()).openLeftMenu();
    }

    public OpenLeftMenuClickListener(SchedulePagerFragment fragment) {
        this.fragment = fragment;
    }
}
