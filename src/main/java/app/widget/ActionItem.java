package app.widget;

import android.content.Context;

/**
 * A menu entry: the action it stands for and the label it shows.
 */
public class ActionItem implements SelectableItem {
    private final int action;
    private final String label;
    private boolean selected;

    public ActionItem(int action, String label) {
        this.action = action;
        this.label = label;
    }

    public ActionItem(String label, int action) {
        this(action, label);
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

    @Override
    public void attach(Context ctx) {
    }
}
