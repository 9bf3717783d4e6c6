package app.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * A popup shown over the screen; subclasses set its content in initView, which the constructor
 * calls.
 */
public class ActionDialog extends PopupWindow {
    public final Context context;

    public ActionDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /** Sets the popup's content. */
    public void initView() {
    }
}
