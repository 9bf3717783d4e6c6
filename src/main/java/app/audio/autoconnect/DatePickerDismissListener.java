package app.audio.autoconnect;

import android.content.DialogInterface;

/** Forgets the date dialog of the diagnostics form once it closes, so that a new one can open. */
public class DatePickerDismissListener implements DialogInterface.OnDismissListener {
    public final DiagnosticsFragment owner;

    public DatePickerDismissListener(DiagnosticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.crashTimeDialog = null;
    }
}
