/** Stand-in for the Zoom SDK class app.audio.autoconnect.IMLoginTabFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** The main tab (kind 3) shown instead of the messenger while the user is not signed in to chat. */
public class IMLoginTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new android.widget.FrameLayout(inflater.getContext());
    }
}
