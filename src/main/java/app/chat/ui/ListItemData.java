/*
 * Plain mutable holder of a value, a label and a selected flag, exposed through the SelectableItem
 * interface.
 */
package app.chat.ui;

import android.content.Context;

import app.widget.SelectableItem;

public class ListItemData implements SelectableItem {

    public String value;
    public String label;
    public boolean selected;

    public String getValue() {
        return value;
    }

    /** The value, the row's second line. */
    @Override
    public String getName() {
        return value;
    }

    /**
     * Nothing is needed from the context, so attaching does nothing.
     */
    @Override
    public void attach(Context ctx) {
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }
}
