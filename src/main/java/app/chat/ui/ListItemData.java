package app.chat.ui;

import app.widget.SelectableItem;

/**
 * Plain selectable row holding a value, a label and a selected flag. All fields are public and
 * mutable.
 */
public class ListItemData implements SelectableItem {

    public String value;
    public String label;
    public boolean selected;

    @Override
    public String getValue() {
        return value;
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
