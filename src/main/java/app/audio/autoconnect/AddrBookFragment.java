package app.audio.autoconnect;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.brivivel.zoom.R;

import java.util.Timer;

import app.chat.threads.AddrBookAdapter;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The phone address book screen of the chat: its buttons close it. Its lists' rows open chats or
 * send contact requests, which wait behind a progress dialog for the answer.
 */
public class AddrBookFragment extends ZMDialogFragment implements AddrBookAdapter.ContactSelectListener {
    /** The contacts offered for a request, and the contacts to chat with. */
    public AddrBookAdapter itemAdapter;
    public AddrBookAdapter listAdapter;
    /** The contact whose request is waiting for its answer. */
    public String pendingBuddyJid;
    public Timer addBuddyTimer;
    private ProgressDialog waitingDialog;

    /** A request is about to be sent: an earlier one still waiting is dropped. */
    public void onAddBuddyStarted() {
        cancelTimer();
        pendingBuddyJid = null;
    }

    public void showWaitingDialog() {
        if (getActivity() == null) {
            return;
        }
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(getActivity());
            waitingDialog.setMessage(getString(R.string.zm_msg_waiting));
            waitingDialog.setCancelable(false);
        }
        waitingDialog.show();
    }

    /** The answer to the request: 0 sent, anything else failed (4: not sent or no answer in time). */
    public void handleAddBuddyResult(int result, Object data) {
        cancelTimer();
        pendingBuddyJid = null;
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        if (result != 0 && getActivity() != null) {
            Toast.makeText(getActivity(), R.string.zm_msg_disconnected_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    private void cancelTimer() {
        if (addBuddyTimer != null) {
            addBuddyTimer.cancel();
            addBuddyTimer = null;
        }
    }
}
