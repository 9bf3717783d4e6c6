/** Stand-in for the Zoom SDK class app.chat.threads.ChatThreadsFragment (not served by any registry): only the members this app calls. */
package app.chat.threads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** The chat threads main tab (kind 7), also opened for one chat by ChatOpener. */
public class ChatThreadsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new android.widget.FrameLayout(inflater.getContext());
    }
}
