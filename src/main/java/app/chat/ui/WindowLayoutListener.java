/*
 * Runs on every global layout of the dialog's view tree. When the decor view has grown taller than
 * the dialog's maxHeight, it sets the window's layout height to maxHeight; a shorter decor leaves
 * the window as it is.
 */
package app.chat.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

/** Keeps a BigRoundListDialog's window no taller than the dialog's maxHeight as its content lays out. */
public class WindowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BigRoundListDialog dialog;
    public final View decor;
    public final Window window;

    public WindowLayoutListener(BigRoundListDialog dialog, View decor, Window window) {
        this.dialog = dialog;
        this.decor = decor;
        this.window = window;
    }

    @Override
    public void onGlobalLayout() {
        if (decor.getHeight() > dialog.maxHeight) {
            WindowManager.LayoutParams params = window.getAttributes();
            // If the height already equals maxHeight, setAttributes is skipped, so the window is
            // not updated again on every later layout pass.
            if (params.height != dialog.maxHeight) {
                params.height = dialog.maxHeight;
                window.setAttributes(params);
            }
        }
    }
}
