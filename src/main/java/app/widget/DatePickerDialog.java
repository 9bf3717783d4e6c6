package app.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.brivivel.zoom.R;

import java.util.Calendar;

import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * A simple dialog containing a DatePicker.
 */
public class DatePickerDialog extends ZMAlertDialog
        implements DialogInterface.OnClickListener,
        DatePicker.OnDateChangedListener {

    public final DatePicker datePicker;
    public final OnDateSetListener callback;
    public final Calendar calendar;
    /**
     * Kept in a field so the version checks below read one value.
     */
    public int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Starts true so the first blank-title pass in refreshDisplay runs once.
     */
    public boolean titleDirty=true;




    /**
     * The callback used to indicate the user is done filling in
     * the date.
     */
    public interface OnDateSetListener {

        /**
         * @param view The view associated with this listener.
         * @param year The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility
         *  with {@link java.util.Calendar}.
         * @param dayOfMonth The day of the month that was set.
         */
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * @param context The context the dialog is to run in.
     * @param callBack How the parent is notified that the date is set.
     * @param year The initial year of the dialog.
     * @param monthOfYear The initial month of the dialog.
     * @param dayOfMonth The initial day of the dialog.
     */
    public DatePickerDialog(Context context,
                            OnDateSetListener callBack,
                            int year,
                            int monthOfYear,
                            int dayOfMonth) {
        super(context);
        this.callback = callBack;
        this.calendar = Calendar.getInstance();

        Context themeContext = getContext();

        d(DialogInterface.BUTTON_POSITIVE,
                themeContext.getText(R.string.zm_date_time_set),
                this);

        // Cancel uses the neutral slot; onClick treats every button other than positive as cancel.
        d(DialogInterface.BUTTON_NEUTRAL,
                themeContext.getText(R.string.zm_date_time_cancel),
                this);

        final LayoutInflater inflater =
                (LayoutInflater) themeContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.zm_date_picker_dialog, null);

        // The custom view must be set together with mode 5 so the dialog shows the picker layout.
        f.customView = view;
        // 5: custom layout mode
        f.mode = 5;

        datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        datePicker.init(year, monthOfYear, dayOfMonth, this);
        // The calendar view can only be hidden from API 11 on; hiding it keeps the title in sync
        // with the date.
        if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB){
            datePicker.setCalendarViewShown(false);
        }
        // if the calendar view is showing, the title is set to " "

        refreshDisplay(year, monthOfYear, dayOfMonth);
    }



    /**
     * The calendar is reused, so fields not set here, such as the time of day, keep their value
     * from getInstance.
     */
    public final void updateTitle(int year, int month, int day) {
        this.calendar.set(Calendar.YEAR, year);
        this.calendar.set(Calendar.MONTH, month);
        this.calendar.set(Calendar.DAY_OF_MONTH, day);
        // Abbreviated weekday and month keep the title short enough to fit the dialog header.
        String sLongDate=DateUtils.formatDateTime(q0,
                this.calendar.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_YEAR
                        | DateUtils.FORMAT_SHOW_WEEKDAY
                        | DateUtils.FORMAT_ABBREV_WEEKDAY
                        | DateUtils.FORMAT_ABBREV_MONTH);
        setTitle(sLongDate);
        titleDirty=true;
    }

    public final void refreshDisplay(int year, int month, int day){
        if (this.sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
            if (!datePicker.getCalendarViewShown()) {
                updateTitle(year, month, day);
            } else {
                // A blank title is set only once per switch to the calendar view; titleDirty is
                // set again by updateTitle.
                if (titleDirty) {
                    titleDirty = false;
                    setTitle(" ");
                }
            }
        }else{
            updateTitle(year, month, day);
        }
    }



    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (null != callback) {
                // Clearing focus commits a value still being typed into a picker field before it
                // is read.
                datePicker.clearFocus();
                // The positive button does not call dismiss here; dismissal depends on
                // ZMAlertDialog's own button handling.
                callback.onDateSet(datePicker, datePicker.getYear(),
                        datePicker.getMonth(), datePicker.getDayOfMonth());
            }
        } else {
            dismiss();
        }
    }

    public void onDateChanged(DatePicker view, int year, int month, int day) {
        // Re-initialises the picker with this listener before refreshing the title.
        datePicker.init(year, month, day, this);
        refreshDisplay(year, month, day);

    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the keys written by onSaveInstanceState; a missing key reads as 0.
        int year = savedInstanceState.getInt("year");
        int month = savedInstanceState.getInt("month");
        int day = savedInstanceState.getInt("day");
        datePicker.init(year, month, day, this);
    }

    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt("year", datePicker.getYear());
        state.putInt("month", datePicker.getMonth());
        state.putInt("day", datePicker.getDayOfMonth());
        return state;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
