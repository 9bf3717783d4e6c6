package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.brivivel.zoom.R;

/**
 * The meeting options shown before starting a meeting (the toolbar's Start button): video on, and the personal
 * meeting ID; StartMeetingAction reads both choices.
 */
public class MeetingOptionsFragment extends Fragment {
    public static final int REQUEST_CODE = 1001;

    public CheckBox alwaysVideoOnCheck;
    public CheckBox usePmiCheck;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        alwaysVideoOnCheck = new CheckBox(inflater.getContext());
        alwaysVideoOnCheck.setText(R.string.zm_lbl_video_on);
        usePmiCheck = new CheckBox(inflater.getContext());
        usePmiCheck.setText(R.string.zm_lbl_use_pmi);
        root.addView(alwaysVideoOnCheck);
        root.addView(usePmiCheck);
        return root;
    }
}
