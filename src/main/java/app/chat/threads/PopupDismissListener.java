/*
 * Calls setPopupVisible(false) on the owning AttachmentPickerPanel whenever its popup window is
 * dismissed, whatever caused the dismissal.
 */
package app.chat.threads;

import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final AttachmentPickerPanel owner;

    public PopupDismissListener(AttachmentPickerPanel panel)
    {
        owner = panel;
    }

    @Override
    public void onDismiss()
    {
        owner.setPopupVisible(false);
    }
}
