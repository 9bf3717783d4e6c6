/*
 * Writes a picked date into both calendars of a DatePickerFragment, re-validates its OK button and
 * shows the new date.
 */
package app.audio.autoconnect;

import android.widget.DatePicker;

import androidx.fragment.app.FragmentActivity;

import java.text.DateFormat;
import java.util.Calendar;

import app.widget.DatePickerDialog;
import us.zoom.androidlib.util.TimeUtil;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener {

	public final DatePickerFragment fragment;

	public DatePickerListener(DatePickerFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// Clearing the custom title lets the formatted date label stand for the choice.
		fragment.customTitle = null;
		
		fragment.calendar.set(Calendar.YEAR, year);
		fragment.calendar.set(Calendar.MONTH, month);
		fragment.calendar.set(Calendar.DAY_OF_MONTH, day);
		// The shadow calendar gets the same year, month and day so both stay aligned.
		fragment.shadowCalendar.set(Calendar.YEAR, year);
		fragment.shadowCalendar.set(Calendar.MONTH, month);
		fragment.shadowCalendar.set(Calendar.DAY_OF_MONTH, day);
		fragment.dateChanged = true;
		fragment.okButton.setEnabled(fragment.isDateValid());
		FragmentActivity activity = fragment.getActivity();
		// Falls back to the default locale date format when the fragment is detached.
		fragment.dateLabel.setText(TimeUtil.b((activity == null) ? DateFormat.getDateInstance() : android.text.format.DateFormat.getDateFormat(activity), fragment.calendar));
	}
}
