package app.audio.autoconnect;

import android.content.DialogInterface;

/** Forgets the time dialog of the diagnostics form once it closes, so that a new one can open. */
public class PickerDismissListener implements DialogInterface.OnDismissListener {
    public final DiagnosticsFragment owner;

    public PickerDismissListener(DiagnosticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.pendingDialog = null;
    }
}
