/*
 * Click handler for a ContentSearchBar that shows SearchFragment with argument 0 from the
 * ZMActivity hosting the bar.
 */
package app.chat.ui;

import android.view.View;

import app.audio.autoconnect.SearchFragment;

import us.zoom.androidlib.app.ZMActivity;

public class ActivityLaunchClickListener implements View.OnClickListener {
    public final ContentSearchBar host;

    public ActivityLaunchClickListener(ContentSearchBar host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the bar's context is a ZMActivity, and a null context skips the launch.
        ZMActivity activity = (ZMActivity) host.getContext();
        if (activity != null) {
            SearchFragment.show(activity, 0);
        }
    }
}
