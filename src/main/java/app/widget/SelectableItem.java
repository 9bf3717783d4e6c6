/*
 * Item contract covering label, name, selection state and a context attach hook.
 */
package app.widget;

import android.content.Context;

public interface SelectableItem {
    String getLabel();
    String getName();
    boolean isSelected();
    void attach(Context ctx);
}
