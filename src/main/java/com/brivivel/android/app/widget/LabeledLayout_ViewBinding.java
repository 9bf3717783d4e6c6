/*
 * Finds the view with id label under the source view and casts it to TextView into
 * LabeledLayout.labelText. Utils.findRequiredView and castView fail with an error naming the field
 * when the view is missing or of the wrong type. Unbind nulls the field.
 */
package com.brivivel.android.app.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class LabeledLayout_ViewBinding implements Unbinder {
  private LabeledLayout target;

  public LabeledLayout_ViewBinding(LabeledLayout target) {
    // The layout itself is also the view searched.
    this(target, target);
  }

  public LabeledLayout_ViewBinding(LabeledLayout target, View source) {
    this.target = target;

    target.labelText = Utils.castView(Utils.findRequiredView(source, R.id.label, "field 'labelText'"), R.id.label, "field 'labelText'", TextView.class);
  }

  @Override
  public void unbind() {
    LabeledLayout target = this.target;
    // Unbinding works only once. A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelText = null;
  }
}
