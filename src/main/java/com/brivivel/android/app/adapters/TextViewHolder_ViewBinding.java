/*
 * Binds TextViewHolder.vText to the TextView with id text under the given view, failing if it is
 * missing or not a TextView. unbind sets the field to null.
 */
package com.brivivel.android.app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class TextViewHolder_ViewBinding implements Unbinder {
  private TextViewHolder target;

  public TextViewHolder_ViewBinding(TextViewHolder target, View view) {
    this.target = target;

    target.vText = Utils.castView(Utils.findRequiredView(view, R.id.text, "field 'vText'"), R.id.text, "field 'vText'", TextView.class);
  }

  @Override
  public void unbind() {
    TextViewHolder target = this.target;
    // Only one unbind is allowed, because target is cleared next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vText = null;
  }
}
