package app.chat.ui;

import app.widget.ActionItem;
import us.zoom.androidlib.app.ZMDialogFragment;

/** A dialog that offers actions on a value (a number or a link): action 0 copies it. */
public class PickerDialog extends ZMDialogFragment {
    public String value;

    /** An action of the dialog's list. */
    public static class PickerItem extends ActionItem {
        public PickerItem(int action, String label) {
            super(action, label);
        }
    }
}
