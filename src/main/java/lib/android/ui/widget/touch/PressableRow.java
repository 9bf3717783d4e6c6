package lib.android.ui.widget.touch;

/**
 * A list row that shows itself pressed while a finger is on it.
 */
public interface PressableRow {
    /** A finger is on the row at this x. */
    void setPressedAt(int x);

    /** The finger left the row. */
    void clearPressed();
}
