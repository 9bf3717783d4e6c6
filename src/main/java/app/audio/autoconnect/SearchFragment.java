package app.audio.autoconnect;

import android.os.Bundle;
import android.widget.EditText;

import app.chat.threads.SearchedContentFragment;
import com.zipow.videobox.SimpleActivity;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The chat's search screen: the keyword typed in its box is searched in the chat contents. */
public class SearchFragment extends ZMDialogFragment {
    public static final String ARG_MODE = "searchMode";

    public EditText searchBox;

    public static void show(ZMActivity activity, int mode) {
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        SimpleActivity.A(activity, SearchFragment.class.getName(), args, 0, true, 1);
    }

    /** Shows what the chat holds for the keyword typed, if any. */
    public void performSearch() {
        String keyword = searchBox == null ? "" : searchBox.getText().toString().trim();
        if (!keyword.isEmpty() && getContext() != null) {
            SearchedContentFragment.showAsActivity(getContext(), false, keyword);
        }
    }
}
