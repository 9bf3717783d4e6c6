package app.sip.pbx;

import app.chat.ui.DialAdapter;
import app.chat.ui.CallerItem;
import app.chat.ui.BigRoundListDialog;

import com.zipow.videobox.view.sip.PhonePBXSharedLineRecyclerView;

/**
 * Dialog callback for the held-calls list: selecting a row passes that row's call id to the list's
 * i0 method, while cancel and close do nothing.
 */
public class SharedLineSelectionListener implements BigRoundListDialog.Callback {

    public final PhonePBXSharedLineRecyclerView view;

    public final DialAdapter adapter;

    public SharedLineSelectionListener(PhonePBXSharedLineRecyclerView phonePBXSharedLineRecyclerView, DialAdapter dialAdapter) {
        view = phonePBXSharedLineRecyclerView;
        adapter = dialAdapter;
    }

    @Override
    public void onItemSelected(int position) {
        // The cast assumes every adapter row is a CallerItem, which holds for the held-calls list,
        // where only CallerItem rows are added; another row type would throw ClassCastException.
        String sipNumber = ((CallerItem) this.adapter.getItem(position)).callId;
        this.view.i0(sipNumber);
    }

    public void onCancel() {
    }

    public void onClose() {
    }
}
