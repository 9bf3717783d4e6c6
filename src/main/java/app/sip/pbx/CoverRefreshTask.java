package app.sip.pbx;

import com.zipow.videobox.view.sip.PhonePBXListCoverView;

/**
 * Runnable that sends a single accessibility event, type 8, only when a check on the given cover
 * view passes at run time rather than at construction.
 */
public class CoverRefreshTask implements Runnable {

    public final PhonePBXListCoverView view;

    public CoverRefreshTask(PhonePBXListCoverView phonePBXListCoverView) {
        view = phonePBXListCoverView;
    }

    public void run() {
        if (view.o()) {
            view.n0.sendAccessibilityEvent(8);
        }
    }
}
