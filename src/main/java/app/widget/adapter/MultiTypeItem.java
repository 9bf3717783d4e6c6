package app.widget.adapter;

/**
 * A list item of one of several kinds; the kind picks the row layout.
 */
public interface MultiTypeItem {
    int getType();
}
