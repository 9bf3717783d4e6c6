package app.sip.pbx;

import android.content.Context;

import app.widget.SelectableItem;

/**
 * An entry of a history or voicemail context menu: its label and the action it stands for (0 call
 * back, 1 delete, 2 select, 3 block, 5 copy number, 6 view profile, 7 play recording).
 */
public class CallHistoryMenuItem implements SelectableItem {
    public final String label;
    public final int action;

    public CallHistoryMenuItem(String label, int action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void attach(Context ctx) {
    }
}
