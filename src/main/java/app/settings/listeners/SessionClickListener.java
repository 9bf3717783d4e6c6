/*
 * Click listener for one ProfileSession row: a click hands that row's session to the adapter's
 * logoutAction, which decides what logging out does. The session is fixed at construction, so a
 * row rebound to another session needs a new listener.
 */
package app.settings.listeners;

import android.view.View;

import com.brivivel.android.app.fragments.settings.DevicesManageFragment;
import com.brivivel.android.app.model.profile.ProfileSession;

public final class SessionClickListener implements View.OnClickListener {
    public final DevicesManageFragment.ProfileSessionsAdapter adapter;
    public final ProfileSession session;

    public SessionClickListener(DevicesManageFragment.ProfileSessionsAdapter profileSessionsAdapter, ProfileSession profileSession) {
        this.adapter = profileSessionsAdapter;
        this.session = profileSession;
    }

    public void onClick(View view) {
        this.adapter.logoutAction.accept(this.session);
    }
}
