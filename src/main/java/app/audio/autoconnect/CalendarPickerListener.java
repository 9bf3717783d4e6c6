package app.audio.autoconnect;

import android.widget.TimePicker;

import java.util.Calendar;

import app.widget.PendingDialog;

/** The time set after the crash date: it completes the crash time of the diagnostics form. */
public class CalendarPickerListener implements PendingDialog.OnTimeSetListener {
    public final DiagnosticsFragment owner;

    public CalendarPickerListener(DiagnosticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        owner.pendingDialog = null;
        owner.crashTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        owner.crashTime.set(Calendar.MINUTE, minute);
        owner.sendButton.setEnabled(owner.canSubmit());
        owner.updateCrashTime();
    }
}
