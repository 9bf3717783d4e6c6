package app.sip.pbx;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import app.sip.ui.SipCallManager;

/**
 * The floating call window shown over other screens during a phone call: its view, where it sits,
 * and whether it shows the call panel (expanded) or only the button (collapsed).
 */
public class FloatWindowController {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View view;
    public View panel;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public int viewWidth;
    public int statusBarOffset;
    /** A tap was handled and the panel change is still being shown. */
    public boolean hidePending;
    public boolean expanded;

    public boolean isCallActive() {
        return SipCallManager.getInstance().hasActiveCalls();
    }

    public void expand() {
        expanded = true;
        if (panel != null) {
            panel.setVisibility(View.VISIBLE);
        }
    }

    public void collapse() {
        expanded = false;
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }
}
