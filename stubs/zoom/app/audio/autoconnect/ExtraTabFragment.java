/** Stand-in for the Zoom SDK class app.audio.autoconnect.ExtraTabFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** A main tab (MainTabsAdapter kind 5) for extra content the app adds; empty by default. */
public class ExtraTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new android.widget.FrameLayout(inflater.getContext());
    }
}
