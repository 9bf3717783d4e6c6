package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** The meeting options screen opened by the toolbar's Start button. */
public class MeetingOptionsFragment extends Fragment {
    public static final int REQUEST_CODE = 1001;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new android.widget.FrameLayout(inflater.getContext());
    }
}
