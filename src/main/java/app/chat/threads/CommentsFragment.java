package app.chat.threads;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zipow.videobox.SimpleActivity;

import us.zoom.androidlib.app.ZMActivity;

/** A thread's comments, opened on a comment (ThreadArgs: session, thread, message). */
public class CommentsFragment extends Fragment {
    /** Opens the comments from the host screen, as a page of the host's activity. */
    public static void show(Fragment host, ThreadArgs.Builder args, Bundle extras, int requestCode) {
        if (host == null || !(host.getActivity() instanceof ZMActivity)) {
            return;
        }
        Bundle bundle = args.build().toBundle();
        if (extras != null) {
            bundle.putAll(extras);
        }
        SimpleActivity.z((ZMActivity) host.getActivity(), CommentsFragment.class.getName(), bundle, requestCode, true);
    }
}
