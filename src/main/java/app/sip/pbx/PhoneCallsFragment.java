package app.sip.pbx;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The phone's calls tab: a task posted on its handler clicks its view once the tab shows. */
public class PhoneCallsFragment extends ZMDialogFragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View clickView;
    /** The list of all calls and the list of recent calls. */
    public com.zipow.videobox.view.sip.PhoneCallsListview callHistoryList;
    public com.zipow.videobox.view.sip.PhoneCallsListview recentList;

    /** A history entry was deleted: both lists already dropped it, so they show again. */
    public void onCallHistoryDeleted() {
        if (callHistoryList != null) {
            callHistoryList.invalidateViews();
        }
        if (recentList != null) {
            recentList.invalidateViews();
        }
    }
}
