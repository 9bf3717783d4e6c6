/*
 * Forwards the keyboard's send action from a text field to the panel's onSendAction, returning
 * false so the action is never reported as handled.
 */
package app.qa.moreoptions;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class EditorDoneListener implements TextView.OnEditorActionListener {
    public final QaPanel panel;
    public EditorDoneListener(QaPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            this.panel.onSendAction();
        }
        return false;
    }

}
