/*
 * Handles a menu selection: when the chosen entry is an ActionItem, its action value is stored on
 * the dialog as ssoCloud, the dialog's domain view is redrawn, and the host menu's dialog closes.
 */
package app.audio.autoconnect;

import app.widget.ActionBase;
import app.widget.ActionItem;
import app.widget.ActionMenu;

public class ActionListener implements ActionMenu.Listener {
    public final ActionDialog dialog;
    public final ActionMenu host;

    public ActionListener(ActionDialog actionDialog, ActionMenu actionMenu) {
        this.dialog = actionDialog;
        this.host = actionMenu;
    }

    @Override
    public void onActionSelected(ActionBase action) {
        // Any other kind of selection is ignored and leaves the menu open.
        if (action instanceof ActionItem) {
            this.dialog.ssoCloud = action.getAction();
            this.dialog.refreshDomainView();
            // Dismissed after refreshDomainView so the cloud is stored before the menu closes.
            this.host.dialog.dismiss();
        }
    }
}
