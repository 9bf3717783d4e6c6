/*
 * Consumes a freshly loaded list of sessions for the devices screen. It sorts the list with
 * SessionComparator, hands it to the adapter, then stops the refresh spinner.
 */
package app.settings.listeners;

import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.fragments.settings.DevicesManageFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collections;
import java.util.List;

public final class SessionListUpdater implements Consumer {
    public final DevicesManageFragment fragment;
    public final DevicesManageFragment.ProfileSessionsAdapter adapter;

    public SessionListUpdater(DevicesManageFragment devicesManageFragment, DevicesManageFragment.ProfileSessionsAdapter profileSessionsAdapter) {
        this.fragment = devicesManageFragment;
        this.adapter = profileSessionsAdapter;
    }

    public void accept(Object obj) {
        DevicesManageFragment devicesManageFragment = this.fragment;
        ListRecyclerViewAdapter listRecyclerViewAdapter = this.adapter;
        List list = (List) obj;
        // Collections.sort reorders the received list in place, so the list must be mutable, and
        // the adapter receives that same sorted instance.
        Collections.sort(list, SessionComparator.INSTANCE);
        listRecyclerViewAdapter.swap(list);
        devicesManageFragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
