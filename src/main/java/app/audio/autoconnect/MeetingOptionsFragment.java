package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.brivivel.zoom.R;

/** The meeting options screen opened by the toolbar's Start button. */
public class MeetingOptionsFragment extends Fragment {
    public static final int REQUEST_CODE = 1001;

    /** Whether the own video is on when the meeting starts, and whether it uses the personal meeting id. */
    public CheckBox alwaysVideoOnCheck;
    public CheckBox usePmiCheck;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout options = new LinearLayout(inflater.getContext());
        options.setOrientation(LinearLayout.VERTICAL);
        alwaysVideoOnCheck = new CheckBox(inflater.getContext());
        alwaysVideoOnCheck.setText(R.string.zm_lbl_start_meeting_video_on);
        usePmiCheck = new CheckBox(inflater.getContext());
        usePmiCheck.setText(R.string.zm_lbl_start_meeting_use_pmi);
        options.addView(alwaysVideoOnCheck);
        options.addView(usePmiCheck);
        return options;
    }
}
