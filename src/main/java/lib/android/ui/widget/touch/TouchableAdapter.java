package lib.android.ui.widget.touch;

/**
 * An adapter whose rows ItemTouchListener presses and clicks: rows that can show a press implement
 * PressableRow.
 */
public interface TouchableAdapter {
}
