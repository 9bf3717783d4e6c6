/*
 * Opens the left navigation menu when the view it is set on is clicked, reaching the drawer
 * through the attendees host fragment's activity.
 */
package app.attendees.list;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.fragments.attendees.AttendeesHostFragment;

public final class NavigationDrawerOpenListener implements View.OnClickListener {
    public final AttendeesHostFragment fragment;

    public NavigationDrawerOpenListener(AttendeesHostFragment attendeesHostFragment) {
        this.fragment = attendeesHostFragment;
    }

    /**
     * The cast requires the host activity to be a BaseNavigationDrawerActivity; any other activity
     * throws ClassCastException on click.
     */
    @Override
    public final void onClick(View view) {
        ((BaseNavigationDrawerActivity) this.fragment.getBaseActivity()).openLeftMenu();
    }
}
