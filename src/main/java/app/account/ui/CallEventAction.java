/*
 * Event action that runs the launcher activity's pending action on whatever UI element it is
 * dispatched to.
 */
package app.account.ui;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class CallEventAction extends EventAction {
    /**
     * The host argument is not stored; only the fragment name reaches the superclass.
     */
    public CallEventAction(MeetingLauncherActivity host, String fragment) {
        super(fragment);
    }

    @Override
    public void run(IUIElement target) {
        MeetingLauncherActivity.runPendingAction((MeetingLauncherActivity) target);
    }
}
