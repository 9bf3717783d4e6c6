/** Stand-in for the Zoom SDK class app.audio.autoconnect.ProductTabFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** The product main tab, shown once the SDK's product helper is up. */
public class ProductTabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new android.widget.FrameLayout(inflater.getContext());
    }
}
