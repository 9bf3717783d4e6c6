/*
 * Selectable list item holding a label and an optional description, which getName returns. It is
 * never selected, and attach does nothing.
 */
package app.chat.ui;

import android.content.Context;
import android.text.TextUtils;

import app.widget.SelectableItem;

public class SimpleListItem implements SelectableItem {
  public String label;
  public String description;


  public void setData(Context context, String label, String description) {
    this.label = label;
    // A null or empty description is stored as null, so getName gives null rather than an empty
    // string.
    if (TextUtils.isEmpty(description)) {
      this.description = null;
      return;
    }
    this.description = description;
  }

  @Override
  public void attach(Context context) {}

  @Override
  public String getLabel() {
    return this.label;
  }

  @Override
  public String getName() {
    return this.description;
  }

  @Override
  public boolean isSelected() {
    return false;
  }
}
