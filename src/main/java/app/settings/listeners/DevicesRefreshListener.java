/*
 * Ties the swipe-to-refresh gesture on the devices screen to a reload of the user profile
 * provider; the listener itself does not touch the session list.
 */
package app.settings.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivel.android.app.fragments.settings.DevicesManageFragment;

public final class DevicesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DevicesManageFragment fragment;

    public DevicesRefreshListener(DevicesManageFragment devicesManageFragment) {
        this.fragment = devicesManageFragment;
    }

    public void onRefresh() {
        this.fragment.userProfileProvider.reload();
    }
}
