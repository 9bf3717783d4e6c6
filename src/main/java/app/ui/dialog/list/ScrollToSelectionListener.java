/*
 * One-shot global-layout listener that, after the dialog's RecyclerView is laid out, scrolls to
 * the selected row: the builder's selected index for single choice, or the smallest selected index
 * for multiple choice.
 */
package app.ui.dialog.list;

import android.view.ViewTreeObserver;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialogAccess;

import app.util.enums.EnumOrdinals;

import java.util.Collections;
import java.util.List;

public class ScrollToSelectionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MaterialDialog dialog;

    public ScrollToSelectionListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onGlobalLayout() {
        // Unregistered before anything else, so it acts on the first layout pass only, even when
        // it returns early below.
        dialog.getRecyclerView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // List types: 1 single choice, 2 multiple choice (EnumOrdinals).
        final int listType = EnumOrdinals.ordinal(MaterialDialogAccess.listType(dialog));
        if (listType == 1 || listType == 2) {
            final int selectedIndex;
            if (listType == 1) {
                final int selected = MaterialDialogAccess.selectedIndex(dialog.getBuilder());
                // A negative index means nothing is selected, so there is no scroll.
                if (selected < 0) return;
                else selectedIndex = selected;
            } else {
                // Scroll to the lowest selected index
                final List<Integer> selectedIndices = MaterialDialogAccess.selectedIndicesList(dialog);
                if (selectedIndices == null || selectedIndices.size() == 0) return;
                // Sorts the list in place, so the dialog's own list order changes too.
                Collections.sort(selectedIndices);
                // For example, selections [5, 2, 9] sort to [2, 5, 9], and the list scrolls to row
                // 2.
                selectedIndex = selectedIndices.get(0);
            }

            final int position = selectedIndex;
            // Posted to run after the current layout pass; focus is requested first, then the
            // builder's layout manager scrolls.
            dialog.getRecyclerView().post(new Runnable() {
                @Override public void run() {
                    dialog.getRecyclerView().requestFocus();
                    MaterialDialogAccess.layoutManager(dialog.getBuilder()).scrollToPosition(position);
                }
            });
        }
    }
}
