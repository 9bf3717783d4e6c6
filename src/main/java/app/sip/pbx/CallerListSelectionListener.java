/*
 * Handles a choice in a round list dialog. It looks up the chosen row in the adapter and, for a
 * caller with a call id, passes that id to the shared-line view's i0. Cancelling or closing the
 * dialog does nothing.
 */
package app.sip.pbx;

import app.chat.ui.BigRoundListDialog;
import app.chat.ui.CallerItem;
import app.chat.ui.DialAdapter;

import com.zipow.videobox.view.sip.PhonePBXSharedLineRecyclerView;

/**
 * Picking a party in a conference call's list of callers opens the call it came from.
 */
public class CallerListSelectionListener implements BigRoundListDialog.Callback {
    public final PhonePBXSharedLineRecyclerView view;
    public final DialAdapter adapter;

    public CallerListSelectionListener(PhonePBXSharedLineRecyclerView view, DialAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(int position) {
        // The position from the dialog is used directly as the adapter index, so the dialog must
        // list rows in the adapter's order.
        Object item = adapter.getItem(position);
        // Rows of any other type, and callers whose callId is null, are ignored.
        if (item instanceof CallerItem && ((CallerItem) item).callId != null) {
            view.i0(((CallerItem) item).callId);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onClose() {
    }
}
