/** Stand-in for the Zoom SDK class app.audio.autoconnect.AddressBookFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The address book screen AddressBookActivity shows. State 2 means a phone number was picked; refreshState shows it.
 */
public class AddressBookFragment extends Fragment {
    public boolean launchedFromActivity;
    public int state;
    public String countryCode;
    public String phoneNumber;
    private TextView numberView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        numberView = new TextView(inflater.getContext());
        refreshState();
        return numberView;
    }

    public void refreshState() {
        if (numberView != null) {
            numberView.setText(state == 2 && phoneNumber != null
                    ? (countryCode != null ? "+" + countryCode + " " : "") + phoneNumber : "");
        }
    }
}
