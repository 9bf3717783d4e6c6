/** Stand-in for the Zoom SDK class app.audio.autoconnect.PiesMeetingFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** The meeting main tab (kind 2), first tab when the 4-pies layout is configured. */
public class PiesMeetingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new android.widget.FrameLayout(inflater.getContext());
    }
}
