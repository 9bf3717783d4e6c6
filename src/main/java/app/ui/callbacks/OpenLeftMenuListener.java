/*
 * Click listener that opens the navigation drawer's left menu from the events home screen. The
 * hosting activity is cast to BaseNavigationDrawerActivity, so any other kind of host throws
 * ClassCastException on click.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.fragments.EventsHomeFragment;

public final class OpenLeftMenuListener implements View.OnClickListener {
    public final EventsHomeFragment fragment;

    public OpenLeftMenuListener(EventsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseNavigationDrawerActivity navActivity = (BaseNavigationDrawerActivity) fragment.getBaseActivity();
        navActivity.openLeftMenu();
    }
}
