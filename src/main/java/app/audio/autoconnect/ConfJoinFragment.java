package app.audio.autoconnect;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.mm.MMThreadsRecyclerView;

import app.widget.ActionItem;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The join screen of a meeting: a callback waits until the screen can run it. */
public class ConfJoinFragment extends ZMDialogFragment {
    /** The request code of the share sheet opened for the meeting link. */
    public static final int shareRequestCode = 1001;

    /** An option of the meeting link menu: 0 opens the link, 1 copies it. */
    public static class LinkMenuItem extends ActionItem {
        public LinkMenuItem(int action, String label) {
            super(action, label);
        }
    }

    public Runnable pendingCallback;
    /** The session whose threads the screen lists. */
    public String sessionId;
    public MMThreadsRecyclerView threadsRecyclerView;

    /** Shows the thread list again after its data changed. */
    public void updateViews() {
        if (threadsRecyclerView != null && threadsRecyclerView.getAdapter() != null) {
            threadsRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** Titles the screen with the session's name. */
    public void updateTitleBar() {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        ZoomChatSession session = messenger != null ? messenger.getSessionById(sessionId) : null;
        if (session == null || getActivity() == null) {
            return;
        }
        if (session.isGroup()) {
            if (session.getSessionGroup() != null) {
                getActivity().setTitle(session.getSessionGroup().getGroupName());
            }
        } else if (session.getSessionBuddy() != null) {
            getActivity().setTitle(session.getSessionBuddy().getScreenName());
        }
    }

    /** Runs the waiting callback once, if any. */
    public void runPendingCallback() {
        Runnable callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.run();
        }
    }
}
