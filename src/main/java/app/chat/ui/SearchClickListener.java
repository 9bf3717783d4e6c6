/*
 * Forwards a click to the host activity's onSearchRequested, and does nothing when the host has no
 * activity. That activity must be a ZMActivity, or the cast throws.
 */
package app.chat.ui;

import android.view.View;

import us.zoom.androidlib.app.ZMActivity;

public class SearchClickListener implements View.OnClickListener {
    public final SearchHost host;

    public SearchClickListener(SearchHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ZMActivity activity = (ZMActivity) host.hostActivity;
        if (null != activity) {
            activity.onSearchRequested();
        }
    }
}
