package lib.android.ui.widget.list;

/**
 * A row of a choice list: the value it stands for, its label, the icon shown when it is chosen and
 * that icon's description, and whether it is chosen.
 */
public class ListItemModel<T> {
    public final T value;
    public final String label;
    public final int iconRes;
    public final String iconDescription;
    public boolean selected;

    public ListItemModel(T value, String label, int iconRes, String iconDescription, boolean selected) {
        this.value = value;
        this.label = label;
        this.iconRes = iconRes;
        this.iconDescription = iconDescription;
        this.selected = selected;
    }
}
