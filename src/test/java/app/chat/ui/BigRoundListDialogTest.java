/*
 * Shows a BigRoundListDialog over a plain activity with a two-row DialAdapter and a callback that
 * appends every event, in order, to the events list. The helper sets title, subtitle, adapter,
 * dismiss flag and listener before show, then idles the main looper. Tests click a row or the
 * close button and compare the recorded events and whether the dialog still shows.
 */
package app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.widget.ActionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The phone's pickers (shared line, contact number) list their choices in a BigRoundListDialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BigRoundListDialogTest {
    /**
     * JUnit creates a new test instance per test, so the list starts empty each time.
     */
    private final List<String> events = new ArrayList<>();

    private BigRoundListDialog show(boolean dismissOnItemClick) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the dialog is created, so its views inflate with AppCompat
        // attributes.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        BigRoundListDialog dialog = new BigRoundListDialog(activity);
        dialog.setTitle("Lines");
        dialog.subtitle = "Pick one";
        DialAdapter lines = new DialAdapter(activity, null);
        lines.setItems(List.of(new ActionItem(1, "Line 1"), new ActionItem(2, "Line 2")));
        dialog.adapter = lines;
        dialog.dismissOnItemClick = dismissOnItemClick;
        dialog.listener = new BigRoundListDialog.Callback() {
            @Override public void onCancel() { events.add("cancel"); }
            @Override public void onClose() { events.add("close"); }
            @Override public void onItemSelected(int position) { events.add("item " + position); }
        };
        dialog.show();
        // Idling runs pending main-looper work from show before any checks.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void pickingARowReportsItsPositionAndCloses() {
        BigRoundListDialog dialog = show(true);
        assertEquals("Lines", dialog.titleView.getText().toString());
        assertEquals(2, dialog.listView.getCount());
        // Position 1 must reach onItemSelected as 1 and, with dismissOnItemClick set, close the
        // dialog.
        dialog.listView.performItemClick(null, 1, 1L);
        assertEquals(List.of("item 1"), events);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rowStaysOpenWithoutDismissOnItemClickAndCloseIsNotACancel() {
        BigRoundListDialog dialog = show(false);
        dialog.listView.performItemClick(null, 0, 0L);
        assertTrue(dialog.isShowing());
        // The close button reports onClose, never onCancel, so the events hold the row pick then
        // close.
        dialog.closeButton.performClick();
        assertEquals(List.of("item 0", "close"), events);
        assertFalse(dialog.isShowing());
    }
}
