package app.widget;

import android.widget.PopupWindow;

/** A menu shown in a popup window; the entry picked goes to its listener. */
public class ActionMenu {
    /** The popup the menu is shown in. */
    public PopupWindow dialog;

    public interface Listener {
        void onActionSelected(ActionBase action);
    }
}
