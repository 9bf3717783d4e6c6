package app.sip.pbx;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The phone's calls tab: a task posted on its handler clicks its view once the tab shows. */
public class PhoneCallsFragment extends ZMDialogFragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View clickView;
}
