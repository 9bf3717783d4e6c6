/** Stand-in for the Zoom SDK class app.audio.autoconnect.ShareSendFragment (not served by any registry): only the members this app calls. */
package app.audio.autoconnect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The screen that sends a shared file or text into a chat; its "actionSendIntent" argument is the share intent.
 */
public class ShareSendFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        Intent share = getArguments() != null ? getArguments().getParcelable("actionSendIntent") : null;
        if (share != null) {
            Object stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
            view.setText(stream != null ? stream.toString() : share.getStringExtra(Intent.EXTRA_TEXT));
        }
        return view;
    }
}
