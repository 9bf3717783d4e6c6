/** Stand-in for the Zoom SDK class app.sip.pbx.PhoneSipFragment (not served by any registry): only the members this app calls. */
package app.sip.pbx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** The SIP phone main tab (kind 8). */
public class PhoneSipFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new android.widget.FrameLayout(inflater.getContext());
    }
}
