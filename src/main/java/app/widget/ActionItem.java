package app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A menu entry: the action it stands for and the label it shows.
 */
public class ActionItem implements SelectableItem, ActionBase {
    private final int action;
    private String label;
    private boolean selected;
    private Drawable icon;

    /** An entry with no action (0); its label and icon are set after. */
    public ActionItem() {
        this(0, null);
    }

    public ActionItem(int action, String label) {
        this.action = action;
        this.label = label;
    }

    public ActionItem(String label, int action) {
        this(action, label);
    }

    /** An entry with a label and an icon (none: null); the action is 0. */
    public ActionItem(String label, Drawable icon) {
        this(0, label);
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getAction() {
        return action;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getName() {
        return label;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void attach(Context ctx) {
    }
}
