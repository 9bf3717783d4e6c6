/*
 * Event action on an AuthTargetActivity that hides the progress indicator every time but shows the
 * connect-failed error dialog only once, since the activity's errorShown flag then stays set.
 */
package app.account.ui;

import app.account.ui.view.alert.ErrorMessageDialog;

import com.brivivel.zoom.R;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class ConnectFailedAction extends EventAction {

    public ConnectFailedAction(AuthTargetActivity activity, String name) {
        super(name);
    }

    @Override
    public void run(IUIElement element) {
        AuthTargetActivity activity = (AuthTargetActivity) element;
        activity.setProgressVisible(false);
        if (activity.errorShown) {
            return;
        }
        activity.errorShown = true;
        ErrorMessageDialog.showMessage(activity, activity.getResources().getString(R.string.zm_alert_connect_zoomus_failed_msg));
    }
}
