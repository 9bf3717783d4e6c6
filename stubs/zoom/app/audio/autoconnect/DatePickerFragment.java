/** Stand-in for the Zoom SDK class app.audio.autoconnect.DatePickerFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * The meeting date screen EditMeetingActivity shows: the picked date (calendar, and its shadow copy), its label and the OK button, which a date in the past disables.
 */
public class DatePickerFragment extends Fragment {
    public String customTitle;
    public final Calendar calendar = Calendar.getInstance();
    public final Calendar shadowCalendar = Calendar.getInstance();
    public boolean dateChanged;
    public Button okButton;
    public TextView dateLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        dateLabel = new TextView(inflater.getContext());
        okButton = new Button(inflater.getContext());
        okButton.setText(android.R.string.ok);
        layout.addView(dateLabel);
        layout.addView(okButton);
        return layout;
    }

    /** A date counts from the start of its day, so today is valid. */
    public boolean isDateValid() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return !calendar.before(today);
    }
}
