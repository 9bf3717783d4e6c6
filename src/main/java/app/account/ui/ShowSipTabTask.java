/*
 * Runnable that does nothing when the host has no IMView; otherwise it calls imView.m with "SIP",
 * then takes the fragment that imView.k0 returns for the current tab of imView.f0.
 */
package app.account.ui;

import androidx.fragment.app.Fragment;

import app.sip.pbx.FragmentClickRunnable;
import app.sip.pbx.PhoneCallsFragment;
import app.sip.pbx.PhonePBXFragment;
import app.sip.pbx.TabScrollTask;

import com.zipow.videobox.view.IMView;

public class ShowSipTabTask implements Runnable {
    public final MeetingEndHost host;

    public ShowSipTabTask(MeetingEndHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        IMView imView = host.imView;
        if (imView == null) {
            return;
        }

        imView.m("SIP");

        Fragment fragment = imView.k0.getItem(imView.f0.getCurrentTab());
        // A PhonePBXFragment gets a TabScrollTask and a PhoneCallsFragment a
        // FragmentClickRunnable, each posted on its own handler 200 ms later; any other fragment
        // is left as is.
        if (fragment != null) {
            if (fragment instanceof PhonePBXFragment) {
                PhonePBXFragment pbxFragment = (PhonePBXFragment) fragment;
                pbxFragment.handler.postDelayed(new TabScrollTask(pbxFragment), 200);
                return;
            }

            if (fragment instanceof PhoneCallsFragment) {
                PhoneCallsFragment callsFragment = (PhoneCallsFragment) fragment;
                callsFragment.handler.postDelayed(new FragmentClickRunnable(callsFragment), 200);
            }
        }
    }
}
