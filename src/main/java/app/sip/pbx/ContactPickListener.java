/*
 * Callback for a phone-number list dialog that hands the picked number to a CallLogPage; closing
 * or cancelling the dialog does nothing.
 */
package app.sip.pbx;

import app.chat.ui.BigRoundListDialog;
import app.chat.ui.DialAdapter;
import app.chat.ui.PhoneNumberItem;
import app.sip.ui.SipCallManager;

public class ContactPickListener implements BigRoundListDialog.Callback {
    public final CallLogPage host;
    public final DialAdapter adapter;

    public ContactPickListener(CallLogPage host, DialAdapter adapter) {
        this.host = host;
        this.adapter = adapter;
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onItemSelected(int position) {
        PhoneNumberItem item = (PhoneNumberItem) adapter.getItem(position);
        String number = item.number;
        SipCallManager manager = SipCallManager.getInstance();
        // A number that SipCallManager deems callable is dialled directly; any other number starts
        // a call through the host, whose list is then refreshed.
        if (manager.isCallable(number)) {
            host.dialNumber(number);
        } else {
            host.startCallTo(number);
            host.refreshList();
        }
    }
}
