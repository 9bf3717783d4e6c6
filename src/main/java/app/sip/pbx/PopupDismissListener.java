package app.sip.pbx;

import android.widget.PopupWindow;

/**
 * Popup dismissal hook that forwards each dismissal to the owning fragment's onPopupDismissed and
 * keeps no state of its own.
 */
public class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final PhonePBXFragment owner;

    public PopupDismissListener(PhonePBXFragment phonePBXFragment) {
        owner = phonePBXFragment;
    }

    public void onDismiss() {
        owner.onPopupDismissed();
    }
}
