/*
 * Runnable that simulates a tap on the PhoneCallsFragment's clickView when run, doing nothing if
 * the fragment is no longer added or no view is set.
 */
package app.sip.pbx;

import android.view.View;

public class FragmentClickRunnable implements Runnable {
    public final PhoneCallsFragment fragment;

    public FragmentClickRunnable(PhoneCallsFragment view) {
        fragment = view;
    }

    @Override
    public void run() {
        if (!fragment.isAdded())
            return;
        View clickView = fragment.clickView;
        if (clickView != null)
            clickView.performClick();
    }
}
