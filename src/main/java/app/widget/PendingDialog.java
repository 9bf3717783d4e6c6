package app.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TimePicker;

import com.brivivel.zoom.R;

import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * The time step that follows a date picked in a DatePickerDialog: a dialog holding a TimePicker, set with the
 * same buttons as the date dialog.
 */
public class PendingDialog extends ZMAlertDialog implements DialogInterface.OnClickListener {

    public final TimePicker timePicker;
    public final OnTimeSetListener callback;

    /** The callback used to tell that the user is done setting the time. */
    public interface OnTimeSetListener {
        void onTimeSet(TimePicker view, int hourOfDay, int minute);
    }

    public PendingDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        super(context);
        this.callback = callBack;
        Context themeContext = getContext();
        d(DialogInterface.BUTTON_POSITIVE, themeContext.getText(R.string.zm_date_time_set), this);
        d(DialogInterface.BUTTON_NEUTRAL, themeContext.getText(R.string.zm_date_time_cancel), this);
        timePicker = new TimePicker(themeContext);
        timePicker.setIs24HourView(is24HourView);
        timePicker.setHour(hourOfDay);
        timePicker.setMinute(minute);
        // 5: custom layout mode, as in DatePickerDialog
        f.customView = timePicker;
        f.mode = 5;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (callback != null) {
                timePicker.clearFocus();
                callback.onTimeSet(timePicker, timePicker.getHour(), timePicker.getMinute());
            }
        } else {
            dismiss();
        }
    }
}
