package app.ui.dialog.list;

import android.view.ViewTreeObserver;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Collections;

/**
 * Scrolls the list once to the selected item after the dialog's list is first laid out.
 */
public class ScrollToSelectionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MaterialDialog dialog;

    public ScrollToSelectionListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onGlobalLayout() {
        // Removed first so the scroll runs only on the first layout.
        dialog.l.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (dialog.j0 == 2 || dialog.j0 == 3) {
            final int selectedIndex;
            if (dialog.j0 == 2) {
                if (dialog.builder.I < 0) return;
                else selectedIndex = dialog.builder.I;
            } else {
                // Scroll to the lowest selected index
                if (dialog.k0 == null || dialog.k0.size() == 0) return;
                // Sorts k0 in place, so the dialog's own list order changes too.
                Collections.sort(dialog.k0);
                selectedIndex = dialog.k0.get(0);
            }

            final int position = selectedIndex;
            // Posted so the scroll runs after the current layout pass has finished.
            dialog.l.post(new Runnable() {
                @Override public void run() {
                    dialog.l.requestFocus();
                    dialog.builder.N.scrollToPosition(position);
                }
            });
        }
    }
}
