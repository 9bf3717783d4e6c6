/*
 * Callback for the keyboard's call-from picker dialog that applies the picked entry as the
 * outgoing caller identity. A contact entry sets a call-from number and returns to the user's own
 * extension line, a line item switches to that line, and a plain list item turns on outbound mode
 * and returns to the extension line. Success refreshes the keyboard's call-from display and
 * failure shows a toast. Close, cancel and every pick that gets past the early checks report the
 * dialog dismissed with the fragment's dialogSource.
 */
package app.sip.pbx;

import android.text.TextUtils;
import android.widget.Toast;

import app.chat.ui.BigRoundListDialog;
import app.chat.ui.DialAdapter;
import app.chat.ui.ListItemData;
import app.chat.ui.SipContactEntry;
import app.chat.ui.SipLineItem;
import app.sip.ui.SipCallControl;
import app.sip.ui.SipCallManager;
import app.widget.SelectableItem;

import com.brivivel.zoom.R;
import com.zipow.videobox.sip.server.CmmSIPLine;
import com.zipow.videobox.sip.server.ISIPCallConfigration;
import com.zipow.videobox.view.sip.SipDialKeyboardFragment;

public class SipDialPickListener implements BigRoundListDialog.Callback {

    public final SipDialKeyboardFragment fragment;

    public SipDialPickListener(SipDialKeyboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        SipDialKeyboardFragment.onListDialogDismissed(fragment, fragment.dialogSource);
    }

    @Override
    public void onCancel() {
        SipDialKeyboardFragment.onListDialogDismissed(fragment, fragment.dialogSource);
    }

    @Override
    public void onItemSelected(int position) {
        // Assumes the fragment's listDialog is a BigRoundListDialog; a null adapter or a null item
        // returns early without reporting dismissal.
        DialAdapter dialAdapter = ((BigRoundListDialog) fragment.listDialog).adapter;
        if (dialAdapter == null) {
            return;
        }
        SelectableItem ai = dialAdapter.getItem(position);
        if (ai == null) {
            return;
        }

        // Stays false, and so leads to the toast, unless a branch sets it; an item of none of the
        // three types always ends with the toast.
        boolean callFromNumber = false; //从这个号码打出去
        if (ai instanceof SipContactEntry) {
            String number = ((SipContactEntry) ai).numberEntry.getNumber();
            if (TextUtils.isEmpty(number)) {
                return;
            }
            ISIPCallConfigration isipCallConfigration = SipCallManager.getInstance().getCallConfig();
            long nativeHandle;
            // The call-from number is set only when a config exists and its native handle is
            // nonzero; otherwise the flag stays false, even though outbound mode and the line are
            // still reset below.
            if (isipCallConfigration != null && (nativeHandle = isipCallConfigration.nativeHandle) != 0L) {
                callFromNumber = isipCallConfigration.setCallFromNumberImpl(nativeHandle, number == null ? "" : number);
            }
            // 复位外呼模式
            SipCallManager.getInstance().setOutboundMode(false);

            SipCallControl sipCallControl = SipCallControl.getInstance();
            CmmSIPLine line = sipCallControl.getMineExtensionLine();
            if (line != null) {
                sipCallControl.switchLine(line.getId());
            }

        } else if (ai instanceof SipLineItem) {
            String line = ((SipLineItem) ai).sipLine.getId();
            if (TextUtils.isEmpty(line)) {
                return;
            }
            // Here success is the line switch itself, whereas the other branches ignore the
            // switchLine result.
            callFromNumber = SipCallControl.getInstance().switchLine(line);
            SipCallManager.getInstance().setOutboundMode(false);
        } else if (ai instanceof ListItemData) {

            //@return true 设置成功，切换到外呼模式，false 设置失败，当前状态不能外呼
            callFromNumber = SipCallManager.getInstance().setOutboundMode(true);

            SipCallControl sipCallControl = SipCallControl.getInstance();
            // 切换到默认号码，默认号码为原始Extension Line
            CmmSIPLine line = sipCallControl.getMineExtensionLine();
            if (line != null) {
                sipCallControl.switchLine(line.getId());
            }
        }

        if (callFromNumber) {
            fragment.updateCallFrom();
        } else {
            Toast.makeText(fragment.getContext(), R.string.zm_dialog_pick_outbound_error_31444, Toast.LENGTH_LONG).show();
        }
        SipDialKeyboardFragment.onListDialogDismissed(fragment, fragment.dialogSource);
    }
}
