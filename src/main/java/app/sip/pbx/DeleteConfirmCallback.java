/*
 * Dialog button handler that toggles the host fragment's edit mode. Leaving edit mode deletes the
 * selected entries, entering it shows the edit overlay, and the tabs are refreshed either way.
 */
package app.sip.pbx;

import android.content.DialogInterface;

public class DeleteConfirmCallback implements DialogInterface.OnClickListener {
    public final PhonePBXFragment host;

    public DeleteConfirmCallback(PhonePBXFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        host.inEditMode = !host.inEditMode;
        if (!host.inEditMode) {
            // Position 1 deletes from call history and 2 from voicemail; other positions delete
            // nothing but still remove the overlay.
            if (host.selectedPosition == 1) {
                this.host.callHistoryList.deleteSelected();
            } else if (host.selectedPosition == 2) {
                this.host.voiceMailList.deleteSelected();
            }
            host.removeOverlayView();
        } else {
            host.showEditOverlay();
        }
        host.refreshTabs();
    }
}
