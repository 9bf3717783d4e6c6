package app.chat.ui;

import android.content.Context;

import app.sip.ui.SipCallManager;
import app.widget.SelectableItem;

import com.zipow.videobox.sip.server.CmmSIPCallItem;

/**
 * A party of a phone call in a list dialog: its name and number, either given or read from the
 * call with callId.
 */
public class CallerItem implements SelectableItem {
    public String callId;
    public String name;
    public String number;

    public CallerItem(String callId) {
        this.callId = callId;
    }

    public CallerItem(String name, String number) {
        this.name = name;
        this.number = number;
    }

    /** Reads the name and number of the call with callId. */
    public void initDisplay(Context context) {
        SipCallManager manager = SipCallManager.getInstance();
        CmmSIPCallItem call = manager.getCallItemById(callId);
        if (call != null) {
            number = call.getPeerNumber();
            name = manager.getCallDisplayName(call);
        }
    }

    @Override
    public String getLabel() {
        return name != null ? name : number;
    }

    @Override
    public String getName() {
        return number;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void attach(Context ctx) {
        if (name == null && number == null && callId != null) {
            initDisplay(ctx);
        }
    }
}
