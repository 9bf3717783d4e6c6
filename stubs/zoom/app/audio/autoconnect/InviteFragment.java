/** Stand-in for the Zoom SDK class app.audio.autoconnect.InviteFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * The invite screen InviteActivity shows; its search field takes the focus when the activity asks.
 */
public class InviteFragment extends Fragment {
    public EditText searchField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        searchField = new EditText(inflater.getContext());
        return searchField;
    }
}
