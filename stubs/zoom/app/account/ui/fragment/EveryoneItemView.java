/** Stand-in for the Zoom SDK class app.account.ui.fragment.EveryoneItemView (not served by any registry): only the members this app calls. */
package app.account.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The screen HangoutLaunchActivity shows for a hangout number and screen name (its arguments): it shows the number.
 */
public class EveryoneItemView extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(getArguments() != null ? getArguments().getString("hangoutNumber") : null);
        return view;
    }
}
