package app.chat.threads;

import android.content.Context;
import android.os.Bundle;

import com.zipow.videobox.SimpleActivity;

import us.zoom.androidlib.app.ZMDialogFragment;

/** The chat contents (messages and files) found for a keyword, shown as a screen of its own. */
public class SearchedContentFragment extends ZMDialogFragment {
    public static final String ARG_KEYWORD = "keyword";
    public static final String ARG_FILES_ONLY = "filesOnly";

    public static void showAsActivity(Context context, boolean filesOnly, String keyword) {
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        args.putBoolean(ARG_FILES_ONLY, filesOnly);
        SimpleActivity.z(context, SearchedContentFragment.class.getName(), args, 0, true);
    }
}
