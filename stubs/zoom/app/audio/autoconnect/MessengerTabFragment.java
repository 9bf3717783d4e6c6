/** Stand-in for the Zoom SDK class app.audio.autoconnect.MessengerTabFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** The messenger main tab (kind 0), shown while the SDK has a messenger. */
public class MessengerTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new android.widget.FrameLayout(inflater.getContext());
    }
}
