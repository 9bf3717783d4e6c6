/*
 * Pairs a shared SIP line with the text to show for it, so the dial pad's list can treat it as a
 * selectable entry. The list shows the label and uses the line's id as the name, and other code
 * sets the selected flag.
 */
package app.chat.ui;

import android.content.Context;

import app.widget.SelectableItem;

import com.zipow.videobox.sip.server.CmmSIPLine;

/**
 * A shared line to call from, in the dial pad's list of numbers.
 */
public class SipLineItem implements SelectableItem {
    public final CmmSIPLine sipLine;
    public final String label;
    public boolean selected;

    public SipLineItem(CmmSIPLine sipLine, String label) {
        this.sipLine = sipLine;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getName() {
        // With no line, the name is null rather than a NullPointerException.
        return sipLine == null ? null : sipLine.getId();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void attach(Context ctx) {
    }
}
