/*
 * Applies a picked date to the owning DiagnosticsFragment's crashTime, keeping its hour and
 * minute. It then refreshes the send button and the shown time, and chains into a time picker, so
 * date and time are chosen in that order.
 */
package app.audio.autoconnect;

import android.text.format.DateFormat;
import android.widget.DatePicker;

import java.util.Calendar;

import app.widget.DatePickerDialog;
import app.widget.PendingDialog;

/**
 * 날짜 선택에 동작시켜줄 리스너.
 */
public class DatePickerListener2 implements DatePickerDialog.OnDateSetListener {
    public final DiagnosticsFragment owner;

    public DatePickerListener2(DiagnosticsFragment owner) {this.owner = owner;}

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Clearing crashTimeDialog first lets the check below open the time picker.
        owner.crashTimeDialog = null;
        owner.crashTime.set(Calendar.YEAR, year);
        owner.crashTime.set(Calendar.MONTH, monthOfYear);
        owner.crashTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        owner.sendButton.setEnabled(owner.canSubmit());

        owner.updateCrashTime();

        // The time picker opens only when no other picker is showing. It starts at crashTime's
        // hour and minute and follows the device's 24-hour setting.
        if (owner.crashTimeDialog == null && owner.pendingDialog == null) {
            owner.pendingDialog = new PendingDialog(owner.getActivity(),
                    new CalendarPickerListener(owner), owner.crashTime.get(Calendar.HOUR_OF_DAY), owner.crashTime.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(owner.getActivity()));
            owner.pendingDialog.setOnDismissListener(new PickerDismissListener(owner));
            owner.pendingDialog.show();
        }
    }
}
