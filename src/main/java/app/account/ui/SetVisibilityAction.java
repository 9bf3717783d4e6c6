/*
 * Event action that shows exactly one of two views on an AuthTargetActivity, chosen by the value
 * given at construction.
 */
package app.account.ui;

import android.view.View;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class SetVisibilityAction extends EventAction {

    public final long model;

    public SetVisibilityAction(AuthTargetActivity activity, String name, long model) {
        super(name);
        this.model = model;
    }

    @Override
    public void run(IUIElement element) {
        AuthTargetActivity activity = (AuthTargetActivity) element;
        // Values 1 and 2 show alternateView and hide defaultView; any other value, such as 0, does
        // the opposite.
        int viewTag = (int) this.model;
        switch (viewTag) {
            case 1:
            case 2:
                activity.defaultView.setVisibility(View.GONE);
                activity.alternateView.setVisibility(View.VISIBLE);
                break;
            default:
                activity.defaultView.setVisibility(View.VISIBLE);
                activity.alternateView.setVisibility(View.GONE);
                break;
        }
    }
}
